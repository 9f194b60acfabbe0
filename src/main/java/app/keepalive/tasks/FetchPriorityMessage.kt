/*
 * Returns the message held in the interceptor's message arena for the type the request requires.
 */
package app.keepalive.tasks

import com.elletra.notification.frame.Request
import com.elletra.notification.interceptor.MessagePriorityInterceptor

class FetchPriorityMessage(private val interceptor: MessagePriorityInterceptor, private val request : Request) {
    suspend operator fun invoke() = interceptor.messageArena.getMessage(request.requireMessageType)
}

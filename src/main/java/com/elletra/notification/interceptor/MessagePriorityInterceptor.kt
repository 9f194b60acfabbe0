/*
 * Gets the message for the request's required type from the arena on the IO dispatcher, attaches
 * it to the request and forwards the request down the chain. It consumes the message only when the
 * downstream response reports success, so a failed or canceled post leaves the message in the
 * arena. If the arena has no message, the chain stops here with a canceled response.
 */
package com.elletra.notification.interceptor

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.elletra.notification.Interceptor
import com.elletra.notification.frame.Request
import com.elletra.notification.frame.Response
import com.elletra.notification.frame.canceled
import com.elletra.notification.message.IMessageArena
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 优先级策略拦截器
 * */
class MessagePriorityInterceptor(val messageArena: IMessageArena) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain, request: Request): Response {
        val message = withContext(Dispatchers.IO) {
            messageArena.getMessage(request.requireMessageType)
        }

        message ?: run {

            if (BuildConfig.OPEN_LOGGER) {
                Log.e("Notification-----", "MessagePriorityInterceptor not find message", null)
            }

            return request.canceled()
        }

        // Set before chain.process so later interceptors can read the chosen message from the
        // request.
        request.message = message

        return chain.process(request).let {
            if (it.success) {
                //消耗消息
                messageArena.consumeMessage(request.message!!)
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        "Notification-----",
                        "MessagePriorityInterceptor consumeMessage some count message:$request",
                        null
                    )
                }
            }

            it
        }
    }
}

/*
 * Runs a list of interceptors in order. Each one receives a fresh chain positioned at the next
 * index, so calling process on that chain hands the request onward.
 */
package com.elletra.notification

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.elletra.notification.frame.Request
import com.elletra.notification.frame.Response
import com.elletra.notification.frame.failed
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageInterceptorChain(
    private val index: Int = 0,
    private val interceptors: List<Interceptor>
) :
    Interceptor.Chain {

    override suspend fun process(request: Request): Response {
        // Reaching past the last interceptor throws, so the final interceptor must return a
        // Response without calling process.
        if (index >= interceptors.size) throw IllegalAccessException()

        val next = MessageInterceptorChain(index + 1, interceptors)

        try {
            // Every interceptor runs on the main dispatcher. Any Throwable other than cancellation
            // becomes a failed response rather than propagating.
            return withContext(Dispatchers.Main) {
                interceptors[index].intercept(next, request)
            }
        } catch (e: Throwable) {
            // Rethrowing keeps the caller's coroutine cancellable; swallowing it would let a
            // cancelled job continue with a failed response.
            if (e is CancellationException) throw e
            if (BuildConfig.OPEN_LOGGER)
                Log.e("Notification-----", "MessageInterceptorChain:crash:", e)
            // Because every level catches, an exception deep in the list reaches earlier
            // interceptors as an ordinary failed response, not as an exception.
            return request.failed()
        }
    }
}

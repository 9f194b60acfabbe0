/*
 * Puts a loading ad for the request's message type into the ad manager's cache queue and ends the
 * chain there, answering with a fixed Response instead of calling the next interceptor.
 */
package com.elletra.notification.interceptor

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IAdManager
import com.elletra.notification.Interceptor
import com.elletra.notification.frame.Request
import com.elletra.notification.frame.Response

class AdCacheInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain, request: Request): Response {
        // The type name is read through safe calls, so a request with no message or message type
        // passes null to the queue.
        IAdManager.get().getAdCache().putLoadingAdToQueue(request.message?.messageType?.name())

        if (BuildConfig.OPEN_LOGGER) {
            Log.e("Notification-----", "load AdCacheInterceptor", null)
        }

        // No chain.process call is made, so any interceptor after this one never runs for the
        // request.
        return Response(request, true, false)
    }
}

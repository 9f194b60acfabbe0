/*
 * Spaces out low-priority posts with a minimum gap stored in preferences, while high-priority
 * posts always go through and only restart the gap. Both branches share one saved timestamp,
 * written only after chain.process reports success, so a failed post does not start a new gap.
 */
package com.elletra.notification.interceptor

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.common.PrefHelper
import com.elletra.notification.DiskCacheForm
import com.elletra.notification.Interceptor
import com.elletra.notification.OutlineNotification
import com.elletra.notification.frame.Request
import com.elletra.notification.frame.Response
import com.elletra.notification.frame.canceled
import com.elletra.notification.producer.HighProductSource
import com.elletra.notification.producer.LowProductSource

/**
 * 普通时间间隔，高优不拦截
 * */
class MessageIntervalInterceptor(private val config: OutlineNotification.Builder) : Interceptor {

    companion object {

        /**
         * Defaults to 0, so with no saved post the first low-priority request always passes the
         * interval check.
         */
        fun readLastPostTime(): Long {
            return PrefHelper.read(DiskCacheForm.DATE_KEY + "MessageIntervalInterceptor_lastPost", 0L)
        }

        fun refreshLastPostTime() {

            PrefHelper.write(DiskCacheForm.DATE_KEY + "MessageIntervalInterceptor_lastPost", System.currentTimeMillis())
        }
    }

    override suspend fun intercept(chain: Interceptor.Chain, request: Request): Response {
        // This when has no else branch and the function has no return after it, so these two
        // sources must cover every value of eventProductSource.
        when (request.eventProductSource) {

            HighProductSource -> {
                val response = chain.process(request)
                if (response.success) {
                    refreshLastPostTime()
                } else {
                    return request.canceled()
                }

                return response
            }

            LowProductSource -> {
                val lastPost = readLastPostTime()

                // Compared directly with a millisecond difference, so the value is used as
                // milliseconds. Example: 3_600_000 with a post 30 minutes ago gives 1_800_000, not
                // greater, so the request is canceled.
                val intervalSecond = config.fullPushInterval

                // Strictly greater, so a gap exactly equal to the interval is still canceled.
                if (System.currentTimeMillis() - lastPost > intervalSecond) {
                    val response = chain.process(request)

                    if (response.success) {
                        refreshLastPostTime()
                    }

                    return response
                } else {

                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(
                            "Notification-----",
                            "Full interval:  System.currentTimeMillis() - lastPost ${System.currentTimeMillis() - lastPost} < intervalSecond:$intervalSecond",
                            null
                        )
                    }
                    IEventLoggerManager.get().firebaseEvent(
                        "pop_limitation",
                        "scences_full_interval",
                        "message_interval"
                    )

                    return request.canceled()
                }
            }
        }

    }
}

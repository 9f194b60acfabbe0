/*
 * Runs a foreground service that shows a persistent tool notification with upload and download
 * traffic figures. While the loop is on, it also repeats a traffic refresh every five seconds. The
 * companion object holds the loop flag, the coroutine job, the notification and its RemoteViews as
 * process-wide state, so the loop can be started, checked or cancelled from outside the service.
 * onCreate builds the notification and starts the loop when the "network_traffic" preference reads
 * true, which is its default. onStartCommand and onBind choose between the RemoteViews
 * notification and a simple notification, and onDestroy cancels the loop.
 */
package com.elletra.notification.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.net.TrafficListenManager
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.common.PrefHelper
import com.elletra.notification.R
import com.elletra.notification.manager.WsNotificationManager
import com.elletra.notification.utils.NotificationUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForegroundServiceForToolNotification : Service() {
    companion object {
        val TAG: String? = ForegroundServiceForToolNotification::class.simpleName

        /**
         * The refresh loop reads this on every pass. Clearing it alone would end the loop only
         * after the current delay, which is why cancelLoopTrafficRefresh also cancels the job.
         */
        private var isStartLoop: Boolean = false

        /**
         * Holds the single refresh coroutine. Each start cancels the previous one before replacing
         * it, so two loops do not run at once.
         */
        var job: Job? = null
        @SuppressLint("StaticFieldLeak")
        private lateinit var notification: Notification
        @SuppressLint("StaticFieldLeak")
        private lateinit var remoteViewForTool: RemoteViews

        fun checkIsStartLoop() = isStartLoop

        fun cancelLoopTrafficRefresh() {
            isStartLoop = false
            job?.cancel()
        }

        fun startLoopTrafficRefresh() {
            // An exception inside the loop ends the coroutine and is only logged when the logger
            // is on. The flag is not cleared on that path.
            val exceptionHandler =
                CoroutineExceptionHandler { coroutineContext: CoroutineContext, throwable: Throwable ->
                    val tag = TAG!!
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(tag, " startLoopTrafficRefresh is error", throwable)
                    }
                }

            // Without notification permission nothing changes: the old job and the flag keep their
            // current values.
            if (NotificationPermUtil.allowNotificationPermission(Global.cxt)) {
                job?.cancel()
                isStartLoop = true
                // Dispatchers.Unconfined runs the first listenTraffic call directly on the
                // caller's thread up to the first delay. Later passes run on whichever thread
                // resumes the delay.
                job = CoroutineScope(Dispatchers.Unconfined + exceptionHandler).launch {

                    // Keeps refreshing the traffic figures until the loop is cancelled
                    while (isStartLoop) {
                        TrafficListenManager.listenTraffic()
                        delay(5_000L)
                    }
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(TAG, "startLoopTrafficRefresh: eeeeeeeee cancel")
                    }
                }
            }
        }
    }

    private fun startCommand() {
        // On API 26 and above, the RemoteViews notification is used unless bindStyleForTool equals
        // 2. Below 26, or when the style is 2, the simple notification is posted instead.
        if (Build.VERSION.SDK_INT >= 26 && WsNotificationManager.bindStyleForTool != 2) {
            startPerNtfForTool()
            val tag = TAG!!
            if (BuildConfig.OPEN_LOGGER) Log.e(
                tag,
                "onStartCommand: notificationService else sdk_int:  ${WsNotificationManager.bindStyleForTool}"
            )
        } else {
            NotificationUtil.startPerNtfForToolBySimpleNotification(0L, 0L)
            val tag = TAG!!
            if (BuildConfig.OPEN_LOGGER) Log.e(
                tag,
                "onStartCommand: notificationService sdk_int:  ${WsNotificationManager.bindStyleForTool}"
            )
        }
    }

    /**
     * Builds the RemoteViews, fills both traffic fields with the formatted form of zero bytes, and
     * attaches the pending intent. It then builds the notification and promotes the service to
     * foreground under id 112211. If any step throws, the error is only logged and startForeground
     * is not reached.
     */
    private fun startPerNtfForTool() {
        runCatching {
            remoteViewForTool = NotificationUtil.createPermanentRemoteViewForTool()
            // formatBytes returns a pair whose two parts are joined with no separator, so both
            // fields start with the same text.
            TrafficListenManager.formatBytes(0).apply {
                remoteViewForTool.setTextViewText(
                    R.id.tv_traffic_upload, "$first$second"
                )
                remoteViewForTool.setTextViewText(
                    R.id.tv_traffic_download, "$first$second"
                )
            }
            NotificationUtil.createPermanentPendingIntentForTool(remoteViewForTool)
            if (Build.VERSION.SDK_INT > 26) {
                NotificationUtil.createNotificationChannel(
                    "tool_notification", "tools"
                )
            }
            notification = NotificationUtil.createPermanentNotification(
                "tool_notification",
                NotificationUtil.getNotiIcon(), remoteViewForTool, null
            )
            // Later calls reuse id 112211, so they replace the same notification rather than
            // adding another.
            startForeground(
                112211, notification
            )
        }.onFailure {
            Log.e(
                "ForegroundServiceForToolNotification", "start " +
                        "service is error"
            )
        }
    }

    /**
     * Unlike onStartCommand, binding does not check the network_traffic preference. No binder is
     * returned.
     */
    override fun onBind(intent: Intent?): IBinder? {
        startCommand()
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The preference defaults to true, so when it is unset the notification and the loop
        // start.
        if (PrefHelper.read(
                "network_traffic", true
            )
        ) {
            startPerNtfForTool()
            startLoopTrafficRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelLoopTrafficRefresh()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (PrefHelper.read(
                "network_traffic", true
            )
        ) {
            startCommand()
        }
        // START_STICKY asks the system to recreate a killed service and call this again with a
        // null intent. The intent is unused here, so a restart behaves like a normal start.
        return START_STICKY
    }

}

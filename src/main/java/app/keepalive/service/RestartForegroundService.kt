/*
 * Re-checks from an activity whether the tool foreground service is active, and restarts it if
 * not. Without notification permission, it resets the tool start state and cancels the refresh
 * loop instead. Otherwise, the check result is stored on WsNotificationManager, and an inactive
 * service leads to EnsureForegroundService running on the main dispatcher. Any exception thrown
 * inside is caught and only logged.
 */
package app.keepalive.service

import android.app.Activity
import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.isKeepLive
import com.ixvodor.base.utils.NotificationPermUtil
import com.elletra.notification.manager.WsNotificationManager
import com.elletra.notification.service.ForegroundServiceForToolNotification
import com.elletra.notification.utils.NotificationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 尝试重新启动前台服务
 * @param activity Activity
 */
class RestartForegroundService(private val activity: Activity) {
    suspend operator fun invoke() {
        kotlin.runCatching {
            // This return leaves invoke entirely and does nothing when isKeepLive is false.
            if (!activity.isKeepLive()) return
            NotificationPermUtil.requestSpecialUsePermission(activity)
            if (!NotificationPermUtil.allowNotificationPermission(Global.cxt)) {
                WsNotificationManager.resetStartToolService()
                ForegroundServiceForToolNotification.cancelLoopTrafficRefresh()
                return
            }
            val isStartServiceForTool = NotificationUtil.checkFgActive(112211)
            // The stored flag, not the local value, decides the early return below.
            WsNotificationManager.isStartServiceForTool = isStartServiceForTool
            if (!isStartServiceForTool) WsNotificationManager.resetStartToolService()
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                Log.e(
                    "WsNotificationManager",
                    "notificationService reStartFgService isStartServiceForTool: ${isStartServiceForTool} " +
                            "  isStartLoop: ${ForegroundServiceForToolNotification.checkIsStartLoop()} ",
                    null
                )
            }
            if (WsNotificationManager.isStartServiceForTool) return@runCatching
            withContext(Dispatchers.Main) {
                /** 启动前台服务以及循环 */
                EnsureForegroundService()()
            }
        }.onFailure {
            // Failures are swallowed here, so the caller never sees an exception.
            Log.e("reStartFgService", it.message, it)
        }
    }
}

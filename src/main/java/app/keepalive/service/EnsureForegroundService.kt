/*
 * Starts the keep-alive foreground service and its traffic refresh loop, unless the tool bind
 * style is already 1.
 */
package app.keepalive.service

import com.elletra.notification.manager.WsNotificationManager
import com.elletra.notification.service.ForegroundServiceForToolNotification

class EnsureForegroundService {
    suspend operator fun invoke() {
        if (WsNotificationManager.bindStyleForTool == 1) return
        // With style 2, the per-tool service is unbound before the keep-alive service is started
        // and bound.
        if(WsNotificationManager.bindStyleForTool == 2){
            WsNotificationManager.unBindServiceForPerToolNtf()
        }
        WsNotificationManager.startForegroundService()
        WsNotificationManager.bindServiceForKeepAlive()
        if (!ForegroundServiceForToolNotification.checkIsStartLoop()) {
            ForegroundServiceForToolNotification.startLoopTrafficRefresh()
        }
    }
}

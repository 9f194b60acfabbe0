/*
 * Receives the notification-permission result, drops results that arrive too soon after the
 * request, and otherwise logs granted (1) or denied (-1) and moves on to the handler's
 * nextHandler.
 */
package app.startup

import com.ixvodor.browser.guide.NotificationDialogHandler

class NotificationPermissionResultCallback(private val handler: NotificationDialogHandler) :
    androidx.activity.result.ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // The result must be a Boolean; any other value throws here.
        val granted = result as Boolean
        val now = System.currentTimeMillis()
        // Results delivered within 600 ms of the request are ignored.
        if (now - handler.requestTime < 600) return
        // Reached only after at least 600 ms; for example, a result 400 ms after requestTime
        // returns early and the next handler is never asked.
        if (com.ixvodor.base.BuildConfig.OPEN_LOGGER)
            android.util.Log.e("DialogHandler", "showNtPermDialog,result:$granted", null)
        com.ixvodor.base.service.IEventLoggerManager.Companion.get().firebaseEvent(
            "permiss_check", "notification", status = if (granted) 1 else -1,
        )
        handler.nextHandler?.handleRequest()
    }
}

/*
 * Logs the notification check as not granted (status -1), with source "start" from the splash
 * screen and "home" otherwise, then hands the request to the handler's nextHandler.
 */
package app.startup

import androidx.appcompat.app.AppCompatActivity
import com.ixvodor.browser.guide.NotificationDialogHandler

class NotificationDialogLambda(
    private val activity: AppCompatActivity, private val handler: NotificationDialogHandler
) : () -> Any?{
    override fun invoke(): Any? {
        com.ixvodor.base.service.IEventLoggerManager.Companion.get().firebaseEvent(
            "permiss_check", "notification",
            status = -1, fromBy = if (activity is com.ixvodor.browser.splash.SplashActivity) "start" else "home",
        )
        // If nextHandler is null, nothing further runs after the log.
        handler.nextHandler?.handleRequest()
        return Unit
    }
}

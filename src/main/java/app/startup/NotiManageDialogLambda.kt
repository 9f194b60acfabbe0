/*
 * Logs the notification-management check as not granted (status -1), with source "start" from the
 * splash screen and "home" otherwise, then passes control to the handler if one is present.
 */
package app.startup

import androidx.fragment.app.FragmentActivity

class NotiManageDialogLambda(
    private val activity: FragmentActivity,
    private val handler: com.ixvodor.browser.guide.DialogHandler?
) : () -> Unit {
    override fun invoke() {
        com.ixvodor.base.service.IEventLoggerManager.Companion.get().firebaseEvent(
            "permiss_check", "noti_manage",
            status = -1, fromBy = if (activity is com.ixvodor.browser.splash.SplashActivity) "start" else "home",
        )
        handler?.handleRequest()
    }
}

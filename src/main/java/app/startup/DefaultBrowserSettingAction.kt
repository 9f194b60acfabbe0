/*
 * A no-argument callback that logs a default-browser permission check, then passes control to the
 * handler's next link in the chain, if one is set.
 */
package app.startup

import androidx.appcompat.app.AppCompatActivity
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.guide.DefaultBrowserDialogHandler
import com.ixvodor.browser.splash.SplashActivity

class DefaultBrowserSettingAction(
    private val activity: AppCompatActivity,
    val handler: DefaultBrowserDialogHandler,
) : () -> Unit {
    override fun invoke() {
        // Any activity other than SplashActivity is reported as "home".
        val from = if (activity is SplashActivity) "start" else "home"
        IEventLoggerManager.get().firebaseEvent("permiss_check", "default_setting", status = -1, fromBy = from)
        handler.nextHandler?.handleRequest()
    }

}

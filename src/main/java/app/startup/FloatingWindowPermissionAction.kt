/*
 * A no-argument callback for the floating-window permission prompt. It logs a click only when
 * started from the splash screen, hands delayOperate a BackClickAction for the handler, then
 * starts loopCheckPermGrantStatus under "permiss_flowindow".
 */
package app.startup

import androidx.appcompat.app.AppCompatActivity
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.guide.FloatingWindowDialogHandler
import com.ixvodor.browser.guide.delayOperate
import com.ixvodor.browser.guide.loopCheckPermGrantStatus
import com.ixvodor.browser.splash.SplashActivity
import handlers.BackClickAction

class FloatingWindowPermissionAction(
    private val activity: AppCompatActivity,
    private val handler: FloatingWindowDialogHandler,
) : () -> Unit {
    override fun invoke() {
        if (activity is SplashActivity) {
            IEventLoggerManager.get()
                .firebaseEvent("permiss_click", "float")
        }
        delayOperate(activity,
            BackClickAction(handler, 3)
        )
        loopCheckPermGrantStatus("permiss_flowindow", activity)
    }
}

/*
 * Handles a tap on the notification-management option: it logs the click only when shown on the
 * splash screen, schedules the handler's request through delayOperate, and starts the status check
 * under the "permiss_notimanage" key.
 */
package app.startup

import androidx.fragment.app.FragmentActivity
import com.ixvodor.browser.guide.DialogHandler
import com.ixvodor.browser.guide.delayOperate
import com.ixvodor.browser.guide.loopCheckPermGrantStatus

class NotiManageClickLambda(
    private val activity: FragmentActivity, private val handler: DialogHandler?
) : () -> Unit{
    override fun invoke() {
        if (activity is com.ixvodor.browser.splash.SplashActivity)
            com.ixvodor.base.service.IEventLoggerManager.Companion.get().firebaseEvent("permiss_click", "noti_manage")
        // With a null handler the scheduled block does nothing.
        delayOperate(activity) { handler?.handleRequest() }
        loopCheckPermGrantStatus("permiss_notimanage", activity)
    }
}

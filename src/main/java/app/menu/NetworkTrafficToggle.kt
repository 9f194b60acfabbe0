/*
 * Flips the network-traffic flag, saves it under "network_traffic", and stops or restarts the
 * foreground notification service to match. The new value is then posted to
 * trafficFloatButtonState from a main-thread coroutine, and the popup is dismissed. Only turning
 * the flag off is logged.
 */
package app.menu

import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.common.trafficFloatButtonState
import com.ixvodor.browser.popup.MenuPopupWindow
import com.elletra.notification.manager.WsNotificationManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NetworkTrafficToggle(
    private val trafficEnabled: Ref.BooleanRef,
    private val menuPopup: MenuPopupWindow,
) : () -> Unit {
    override fun invoke() {
        if (trafficEnabled.element) {
            trafficEnabled.element = false
            PrefHelper.write("network_traffic", false)

            IEventLoggerManager.get().firebaseEvent("network_traffic_button_close")
            WsNotificationManager.stopForegroundService()
        } else {
            trafficEnabled.element = true
            PrefHelper.write("network_traffic", true)
            WsNotificationManager.restartForegroundService()
        }

        // The coroutine is dispatched to the main thread rather than run in place, so the post can
        // land after the popup is dismissed.
        MainScope().launch {
            trafficFloatButtonState.postValue(trafficEnabled.element)
        }
        menuPopup.dismiss()
    }
}

/*
 * Logs a click event, then a second event tagged with the fragment's source argument when one is
 * present, then calls onVoidCallBack on the fragment.
 */
package app.battery

import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.tools.battery.BatteryCheckFragment

class CompleteClickAction(private val fragment: BatteryCheckFragment) : (() -> Unit) {

    override fun invoke() {
        IEventLoggerManager.get().firebaseEvent("battery_click")
        val bundle = fragment.arguments
        // If the arguments or the source string are missing, only the second event is skipped.
        if (bundle != null) {
            val source = bundle.getString("source")
            if (source != null) {
                IEventLoggerManager.get().firebaseEvent("battery_complete_click", "source" to source)
            }
        }
        fragment.onVoidCallBack()
    }
}

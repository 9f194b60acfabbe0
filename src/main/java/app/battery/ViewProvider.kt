/*
 * Returns one of two objects for the fragment, chosen by the type code given at construction.
 */
package app.battery

import androidx.lifecycle.ViewModelProvider
import com.ixvodor.tools.databinding.ActivityBatteryCheckBinding
import com.elletra.tools.battery.BatteryCheckFragment
import com.elletra.tools.battery.BatteryCheckViewModel

class ViewProvider(private val fragment: BatteryCheckFragment, private val type: Int) : (() -> Any?) {

    override fun invoke(): Any? {
        return when (type) {
            // Type 0 returns the binding, which must not be null; any other value, such as 1,
            // returns the fragment-scoped BatteryCheckViewModel.
            0 -> fragment.binding!! as ActivityBatteryCheckBinding
            else -> ViewModelProvider(fragment).get(BatteryCheckViewModel::class.java)
        }
    }
}

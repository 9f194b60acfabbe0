/*
 * On every observed change, whatever the value, builds a permission dialog whose allow action is
 * WriteSettingsRequest for the fragment.
 */
package app.battery

import androidx.lifecycle.Observer
import com.elletra.tools.battery.BatteryCheckFragment
import com.elletra.tools.common.dialog.RequestPermissionsDialog

class PermissionRequestObserver(private val fragment: BatteryCheckFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        RequestPermissionsDialog(
            fragment.requireContext(),
            onAllow = WriteSettingsRequest(fragment)
        )
    }
}

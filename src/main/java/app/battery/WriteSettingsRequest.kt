package app.battery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.ixvodor.browser.common.PrefHelper
import com.elletra.tools.battery.BatteryCheckFragment
import com.elletra.tools.battery.RequestingPermission
import com.elletra.tools.common.PermissionGuideMarkActivity

/**
 * The permission dialog's allow button (kind 20 of the R8-merged `click/handlers/ClickDispatcher`):
 * opens the system's write-settings page for this app, the guide over it on the first time, and
 * starts waiting for the permission.
 */
class WriteSettingsRequest(private val fragment: BatteryCheckFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The "package:" URI opens the write-settings page for this app only.
        fragment.startActivity(
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).setData(Uri.parse("package:${fragment.requireActivity().packageName}"))
        )
        // The flag defaults to true and is cleared once the guide starts, so the guide appears only
        // on the first click.
        if (PrefHelper.read("Battery_check_permission_guide", true)) {
            PermissionGuideMarkActivity.start(fragment.requireContext())
            PrefHelper.write("Battery_check_permission_guide", false)
        }
        fragment.viewModel.onEvent(RequestingPermission)
    }
}

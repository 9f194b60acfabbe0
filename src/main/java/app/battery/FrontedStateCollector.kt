/*
 * Opens ActionDealWithActivity, marked as a battery check for a user who is not new, each time the
 * view model's frontedMySelf flow emits.
 */
package app.battery

import android.content.Intent
import androidx.core.os.bundleOf
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.type.ToolsType
import com.elletra.tools.battery.BatteryCheckFragment
import com.elletra.tools.battery.BatteryCheckViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.frontedStateCollector(model: BatteryCheckViewModel, fragment: BatteryCheckFragment) {
    // Suspends here while the flow runs, and every value starts another activity whatever it
    // holds.
    model.frontedMySelf.collect {
        val intent = Intent(fragment.requireContext(), ActionDealWithActivity::class.java)
        intent.putExtras(bundleOf("tools_type" to ToolsType.BatteryCheck.name, "isNewUser" to false))
        fragment.startActivity(intent)
    }
}

/*
 * Handles the scan button of the process guide: it logs the click, dismisses the guide fragment,
 * then opens ActionDealWithActivity with extras naming the Process tool type, the guide as source
 * and a new-user flag.
 */
package app.startup

import android.content.Intent
import com.ixvodor.browser.ext.safeDismiss

class ScanClickLambda(private val fragment: com.ixvodor.browser.guide.ProcessGuideFragment) : () -> Unit {
    override fun invoke() {
        com.ixvodor.base.service.IEventLoggerManager.Companion.get()
            .firebaseEvent("first_process_pop_click", "scan")
        fragment.safeDismiss()
        val extras = androidx.core.os.bundleOf(
            "tools_type" to com.elletra.tools.type.ToolsType.Process.name,
            "source" to "process_guide", "isNewUser" to true,
        )
        // requireContext() throws if the fragment is detached by this point.
        val intent = Intent(fragment.requireContext(), com.elletra.tools.common.ActionDealWithActivity::class.java)
        if (extras == null) {
            fragment.startActivity(intent)
        } else {
            intent.putExtras(extras)
            fragment.startActivity(intent)
        }
    }
}

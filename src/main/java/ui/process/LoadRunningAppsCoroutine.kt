/*
 * Seeds the process view model with the current running apps, setting both list flows to them and
 * appending them to the initial and stop-tracking lists.
 */
package ui.process

import com.ixvodor.base.cst.Global
import com.elletra.tools.process.ProcessViewModel
import com.elletra.tools.utils.ProcessUtils

class LoadRunningAppsCoroutine(private val viewModel: ProcessViewModel) {
    fun invoke() {
        // Any failure is swallowed, keeping the state set before it; calling twice appends
        // duplicates.
        runCatching {
            val runningAppByPackageName = ProcessUtils.getRunningApps(Global.cxt)
            viewModel._sumRunningAppList.value = runningAppByPackageName
            viewModel._runningAppList.value = runningAppByPackageName
            viewModel.initRunningAppList.addAll(runningAppByPackageName)
            viewModel.stopRunningAppList.addAll(runningAppByPackageName)
        }
    }
}

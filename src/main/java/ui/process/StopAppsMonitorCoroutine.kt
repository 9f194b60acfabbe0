/*
 * Polls the running apps every two seconds while the given scope is active; when fewer run than
 * the stop list holds, it resets that list, opens the process screen on the main thread and
 * cancels the view model's scope.
 */
package ui.process

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.elletra.tools.process.ProcessViewModel
import com.elletra.tools.utils.ProcessUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StopAppsMonitorCoroutine(private val viewModel: ProcessViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // Activity is checked between polls, and delay sits outside runCatching, so cancellation
        // during the wait ends the loop.
        while (scope.isActive) {
            delay(2000)
            if (BuildConfig.OPEN_LOGGER) Log.e("process-", "stop apps111")
            runCatching {
                val runningAppByPackageName = ProcessUtils.getRunningApps(Global.cxt)
                // Only a drop in count triggers this; e.g. 8 stored and 7 running does, but one
                // app closing while another starts leaves the counts equal.
                if (viewModel.stopRunningAppList.size > runningAppByPackageName.size) {
                    //有App关闭了，需要提示用户
                    if (BuildConfig.OPEN_LOGGER) Log.e("process-", "stop apps")
                    // Resetting to the current apps keeps the same drop from triggering again.
                    viewModel.stopRunningAppList.clear()
                    viewModel.stopRunningAppList.addAll(runningAppByPackageName)
                    withContext(Dispatchers.Main) {
                        LaunchProcessActivityCoroutine().invoke()
                    }
                    // If scope is null, nothing is cancelled.
                    viewModel.scope?.cancel()
                }
            }
        }
    }
}

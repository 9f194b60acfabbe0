/*
 * After a short wait, re-reads the running apps, marks each summary entry whose package no longer
 * runs, then publishes the marked list and the removed count.
 */
package ui.process

import com.ixvodor.base.cst.Global
import com.elletra.tools.process.ProcessViewModel
import com.elletra.tools.process.bean.RunningAppInfo
import com.elletra.tools.utils.ProcessUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class RefreshRunningAppsCoroutine(private val viewModel: ProcessViewModel) {
    suspend fun run() {
        delay(200)
        val sumRunningAppList =
            viewModel._sumRunningAppList.value
        val newList = mutableListOf<RunningAppInfo>()
        val runningAppByPackageName = ProcessUtils.getRunningApps(Global.cxt)
        // Keyed by package name; duplicate packages collapse into one, which is harmless since
        // only membership is tested.
        val currentPackageSet = runningAppByPackageName.associateBy { it.pkgName }
        sumRunningAppList.forEach {
            newList.add(it.copy(isRemove = !currentPackageSet.containsKey(it.pkgName)))
        }
        var isAllRemove = true
        // Stays true only if every app in the initial list is still running; an empty initial list
        // leaves it true.
        for (app in viewModel.initRunningAppList) {
            if (!currentPackageSet.containsKey(app.pkgName)) {
                isAllRemove = false
                break
            }
        }
        // The visible list is replaced only when no extra apps run and no initial app is gone;
        // e.g. 5 summarized and 6 running keeps the old list.
        if (sumRunningAppList.size < runningAppByPackageName.size || !isAllRemove) {
            //有APP又启动完成了

        } else {
            viewModel._runningAppList.update {
                runningAppByPackageName
            }
        }
        viewModel._sumRunningAppList.update {
            newList
        }
        // The snackbar gets the count of removed entries, e.g. 2 of 5.
        viewModel._snackBarState.update {
            newList.count { it.isRemove }
        }

    }
}

package com.elletra.tools.process.view

import androidx.lifecycle.Lifecycle
import com.elletra.tools.process.ProcessViewModel
import kotlinx.coroutines.awaitCancellation

class RunningAppsRefreshEffect(
    private val lifecycle: Lifecycle,
    private val viewModel: ProcessViewModel
) {
    /**
     * Fetches first, then registers an observer, which stays until the calling effect is cancelled.
     */
    suspend fun refresh() {
        viewModel.getRunningApps()

        val observer = RunningAppsObserver(viewModel)
        lifecycle.addObserver(observer)
        try { awaitCancellation() } finally { lifecycle.removeObserver(observer) }
    }
}

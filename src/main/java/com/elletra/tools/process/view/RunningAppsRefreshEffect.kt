package com.elletra.tools.process.view

import androidx.lifecycle.Lifecycle
import com.elletra.tools.process.ProcessViewModel

class RunningAppsRefreshEffect(
    private val lifecycle: Lifecycle,
    private val viewModel: ProcessViewModel
) {
    /**
     * Fetches first, then registers a new observer, so every call adds another one.
     */
    suspend fun refresh() {
        viewModel.getRunningApps()

        val observer = RunningAppsObserver(viewModel)
        lifecycle.addObserver(observer)
    }
}

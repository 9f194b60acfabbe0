package com.elletra.tools.process.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elletra.tools.process.ProcessViewModel

/**
 * Refreshes the running-app list each time the process screen resumes, so apps stopped in the
 * system's settings drop out.
 */
class RunningAppsObserver(private val viewModel: ProcessViewModel) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        viewModel.updateRunningApps()
    }
}

package com.elletra.tools.process.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elletra.tools.process.ProcessViewModel

/**
 * Reads the memory gauge again each time the process screen resumes.
 */
class ProcessManagerLifecycleObserver(private val viewModel: ProcessViewModel) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        viewModel.getProgress()
    }
}

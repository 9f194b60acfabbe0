package com.elletra.tools.process.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import com.elletra.tools.process.ProcessViewModel

@Composable
fun ProcessManagerLifecycleEffect(
    lifecycle: Lifecycle,
    viewModel: ProcessViewModel
) {
    // Keyed on both arguments, so any change adds another observer; nothing here ever removes one.
    LaunchedEffect(lifecycle, viewModel) {
        val observer = ProcessManagerLifecycleObserver(viewModel)
        // 添加生命周期观察者
        lifecycle.addObserver(observer)
    }
}

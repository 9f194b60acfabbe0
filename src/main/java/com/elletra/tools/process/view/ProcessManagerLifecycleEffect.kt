package com.elletra.tools.process.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import com.elletra.tools.process.ProcessViewModel

@Composable
fun ProcessManagerLifecycleEffect(
    lifecycle: Lifecycle,
    viewModel: ProcessViewModel
) {
    // Keyed on both arguments; the observer is removed when either changes or the effect leaves composition.
    DisposableEffect(lifecycle, viewModel) {
        val observer = ProcessManagerLifecycleObserver(viewModel)
        // 添加生命周期观察者
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

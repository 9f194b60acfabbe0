/*
 * Shows the vibration-and-snackbar pair whenever currentPopupCount changes to a positive value; a
 * count of 0, including the initial composition, shows nothing.
 */
package com.elletra.tools.process.view

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

//这个函数就是响应我们比较并且改变的状态，执行某些操作
@Composable
internal fun ShowSnackbarLauncherCoroutine(
    currentPopupCount: Int,
    coroutineScope: CoroutineScope,
    snackbarHostState: Ref.ObjectRef<SnackbarHostState>,
    describe: String,
) {
    LaunchedEffect(currentPopupCount) {
        if (currentPopupCount > 0) {
            // Launching in the supplied scope lets the snackbar finish even if a new count
            // restarts this effect.
            coroutineScope.launch { ShowSnackbarCoroutine(snackbarHostState, describe) }
        }
    }
}

/*
 * Vibrates the device through VibratorUtil, then shows a short snackbar with the given text; the
 * call suspends until the snackbar is dismissed or times out.
 */
package com.elletra.tools.process.view

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.elletra.tools.process.utils.VibratorUtil
import kotlin.jvm.internal.Ref

// 震动并显示 Snackbar
internal suspend fun ShowSnackbarCoroutine(
    snackbarHostStateRef: Ref.ObjectRef<SnackbarHostState>,
    describe: String
) {
    VibratorUtil.vibratorDevice()
    snackbarHostStateRef.element.showSnackbar(describe, duration = SnackbarDuration.Short)
}

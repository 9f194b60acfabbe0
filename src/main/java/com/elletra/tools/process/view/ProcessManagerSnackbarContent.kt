/*
 * Hosts snackbars from the state held in a Ref.ObjectRef and renders each one as a default
 * Material3 Snackbar; the ref's element is read on each composition.
 */
package com.elletra.tools.process.view

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

@Composable
private fun ProcessManagerSnackbarContent(
    snackbarHostState: Ref.ObjectRef<SnackbarHostState>
) {
    SnackbarHost(
        hostState = snackbarHostState.element,
        snackbar = { snackbarData -> Snackbar(snackbarData) }
    )
}

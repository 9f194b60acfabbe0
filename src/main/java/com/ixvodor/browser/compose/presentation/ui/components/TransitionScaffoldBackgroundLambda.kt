/*
 * Callable object whose invoke composes nothing, so calling it emits no UI.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.runtime.Composable

object TransitionScaffoldBackgroundLambda {
    @Composable
    operator fun invoke() {
    }
}

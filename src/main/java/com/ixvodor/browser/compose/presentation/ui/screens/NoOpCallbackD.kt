/*
 * Does nothing when invoked; a placeholder handler with no effect.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

object NoOpCallbackD : () -> Unit {
    override fun invoke() {
    }
}

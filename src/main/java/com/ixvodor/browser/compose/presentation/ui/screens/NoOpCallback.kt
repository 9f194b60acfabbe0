/*
 * Callback that does nothing, for handlers that need no action.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Callback with an empty body, used where no action applies.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

object NoOpCallbackC : () -> Unit {
    override fun invoke() {
    }
}

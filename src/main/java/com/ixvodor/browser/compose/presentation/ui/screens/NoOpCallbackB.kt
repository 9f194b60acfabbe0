/*
 * Empty callback; invoking it has no effect at all.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

object NoOpCallbackB : () -> Unit {
    override fun invoke() {
    }
}

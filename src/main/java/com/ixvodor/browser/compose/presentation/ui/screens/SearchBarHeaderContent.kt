/*
 * Composable holder that stores a color, an enabled flag and three click callbacks. When invoked,
 * it passes them unchanged and in that order to SearchBarHeader.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

class SearchBarHeaderContent(
    private val color: androidx.compose.ui.graphics.Color,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onLeadingClick: () -> Unit,
    private val onTrailingClick: () -> Unit,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        SearchBarHeader(
            color,
            enabled,
            onClick,
            onLeadingClick,
            onTrailingClick
        )
    }
}

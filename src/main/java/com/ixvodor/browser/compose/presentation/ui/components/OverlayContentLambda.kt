/*
 * Shows one of two overlay composables based on kind, passing both the same modifier and click
 * handler.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elletra.tools.process.view.TipBubble

private class OverlayContentLambda(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Only 0 selects NetBall; any other value, including negatives, shows TipBubble.
            0 -> { NetBall(modifier, onClick) }
            else -> { TipBubble(modifier, onClick) }
        }
    }
}

/*
 * Applies each drag step to the shared ballOffset by replacing it with a new Offset built from the
 * current position.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.ixvodor.base.ext.dp2px

internal class BallDragHandler(
    private val bounds: Offset,
    private val reversed: Boolean
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        // Horizontal drag is mirrored when reversed; the ball is kept inside the bounds.
        val delta = if (reversed) -dragAmount.x else dragAmount.x
        // The upper limit is bounds.x minus dp2px(contentWidth), so with 1000 and 100 x stays
        // within 0..900.
        val nextX = (ballOffset.x + delta).coerceIn(0f, bounds.x - dp2px(contentWidth))
        // The y limit subtracts the same contentWidth value.
        val nextY = (ballOffset.y + dragAmount.y).coerceIn(0f, bounds.y - dp2px(contentWidth))
        ballOffset = Offset(nextX, nextY)
    }
}

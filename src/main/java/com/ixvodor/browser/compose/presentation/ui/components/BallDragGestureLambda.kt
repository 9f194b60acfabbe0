/*
 * Wires drag detection for the ball: each drag step goes to BallDragHandler, and the drag's end
 * sets hideOnRight from the ball's final x.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

private class BallDragGestureLambda(
    private val size: Offset,
    private val reversed: Boolean
) {
    suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragEnd = { hideOnRight = ballOffset.x > this@BallDragGestureLambda.size.x / 2 },
            onDrag = BallDragHandler(this@BallDragGestureLambda.size, reversed)
        )
    }
}

/*
 * Turns the current ballOffset into an IntOffset by rounding each coordinate, so 12.5 becomes 13;
 * density is ignored.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

private object BallOffsetCalculator : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            ballOffset.x.roundToInt(),
            ballOffset.y.roundToInt()
        )
    }
}

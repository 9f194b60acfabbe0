/*
 * Reads ballOffset on each call and rounds x and y into an IntOffset, so 3.4 becomes 3; density is
 * ignored.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

private object BallOffsetProvider : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            ballOffset.x.roundToInt(),
            ballOffset.y.roundToInt()
        )
    }
}

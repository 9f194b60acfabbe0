/*
 * Computes a tip's pixel position from an anchor offset, the layout direction in a shared
 * reference, and the measured tip size. It serves as a Density-to-IntOffset function, and it reads
 * the size state on each call, so it follows the latest measurement.
 */
package com.elletra.tools.process.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

import kotlin.jvm.internal.Ref

class TipOffsetCalculator(
    private val directionRef: Ref.ObjectRef<LayoutDirection>,
    private val offset: Offset,
    private val tipSizeState: MutableState<IntSize>
) : (Density) -> IntOffset {
    /**
     * X is truncated toward zero and y is raised by the tip height. For example, offset (100.7,
     * 300) with height 50 gives (100, 250), and in RTL gives (-184, 250).
     */
    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            // mirrored horizontally in right-to-left layouts
            if (directionRef.element == LayoutDirection.Rtl) {
                -offset.x.toInt() - 84
            } else {
                offset.x.toInt()
            },
            offset.y.toInt() - tipSizeState.value.height
        )
    }

}

/*
 * Turns each emitted value into a background color whose alpha is value divided by fadeDistance,
 * clamped to 0..1, and writes that color to backgroundState.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.FlowCollector

class ScrollBackgroundCollector(
    val listState: LazyListState,
    val fadeDistance: Float,
    val color: Color,
    val backgroundState: MutableState<Color>
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // Once the first item has scrolled away, alpha is 1; for example, index 0 with value 60
        // and fadeDistance 120 gives 0.5.
        val alpha = if (listState.firstVisibleItemIndex > 0) {
            1f
        } else {
            (value.toInt() / fadeDistance).coerceIn(0f, 1f)
        }
        val color1 = color.copy(alpha = alpha)
        backgroundState.value = color1
    }

}

/*
 * Holds a pager state and indicator styling so that a composable invoke can later draw
 * HorizontalPagerIndicator with them. The values are fixed when the object is built.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * 页面指示器的拆分实现类。
 */
internal class HorizontalPagerIndicatorContent(
    private val state: PagerState,
    private val modifier: Modifier,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val indicatorSize: Dp,
    private val indicatorSpacing: Dp,
    private val indicatorRadius: Dp
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match
        // HorizontalPagerIndicator's parameter order.
        HorizontalPagerIndicator(
            state,
            modifier,
            activeColor,
            inactiveColor,
            indicatorSize,
            indicatorSpacing,
            indicatorRadius
        )
    }
}

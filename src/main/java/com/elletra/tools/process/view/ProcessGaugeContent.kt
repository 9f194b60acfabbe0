/*
 * A thin wrapper that passes its arguments to ProcessGauge under new names: value becomes
 * usedMemory, maxValue becomes totalMemory and tickCount becomes maxMarkers.
 */
package com.elletra.tools.process.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 进度仪表盘，半圆环形
 */
@Composable
fun ProcessGaugeContent(
    value: Float,
    maxValue: Float,
    segments: List<GaugeSegment>,
    modifier: Modifier,
    tickCount: Int,
    isEmpty: Boolean
) {
    ProcessGauge(
        usedMemory = value,
        totalMemory = maxValue,
        segments = segments,
        modifier = modifier,
        maxMarkers = tickCount,
        isEmpty = isEmpty
    )
}

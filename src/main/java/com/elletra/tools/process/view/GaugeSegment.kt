/*
 * Pairs a color with a sweep angle to describe one colored slice of a gauge.
 */
package com.elletra.tools.process.view

import androidx.compose.ui.graphics.Color

data class GaugeSegment(
    val color: Color,
    val sweepAngle: Float
)

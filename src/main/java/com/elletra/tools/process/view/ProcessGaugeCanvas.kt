/*
 * Draws a semicircular gauge on the upper half of a square area: coloured ring segments with thin
 * white gaps, tick marks labelled on every other tick, and a rotated triangular pointer with a
 * ring hub. Segment sweeps, tickCount and maxValue shape the scale, while animatedValueState gives
 * the pointer position as a fraction of the half circle. The pointer is drawn last so it sits over
 * the ring and ticks.
 */
package com.elletra.tools.process.view

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvodor.base.BuildConfig
import com.elletra.tools.process.utils.roundDecimal
import kotlin.math.cos
import kotlin.math.sin

internal fun DrawScope.ProcessGaugeCanvas(
    segments: List<GaugeSegment>,
    maxValue: Float,
    tickCount: Int,
    isEmpty: Boolean,
    animatedValueState: State<Float>
) {
    // 仪表盘按宽度绘制在正方形区域内
    val width = size.width
    val height = size.width
    val center = Offset(width / 2, height / 2)
    // Because height equals width, maxRadius is 0.4 × width and matches the centreline radius of
    // the arc oval (inset 0.1 × width, sized 0.8 × width). For example, a width of 300 gives a
    // radius of 120 and a 36 px ring.
    val maxRadius = (width.coerceAtLeast(height) / 2).toFloat() * 0.8f
    val strokeWidth = maxRadius * 0.3f
    val ovalSize = width.coerceAtMost(height)
    // Compose measures arc angles clockwise from 3 o'clock, so 180 starts at 9 o'clock and
    // positive sweeps travel over the top.
    var startAngle = 180f

    // 绘制环形进度
    segments.forEachIndexed { index, segment ->
        drawArc(
            color = segment.color,
            startAngle = startAngle,
            sweepAngle = segment.sweepAngle,
            useCenter = false,
            topLeft = Offset(width * 0.1f, height * 0.1f),
            size = Size(ovalSize * 0.8f, ovalSize * 0.8f),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Butt)
        )
        startAngle += segment.sweepAngle

        // 白线分割
        if (index < segments.size - 1) {
            // A 1° white arc follows every segment except the last and pushes the later segments
            // along, so n segments cover their sweeps plus n − 1 degrees.
            drawArc(
                color = Color.White,
                startAngle = startAngle,
                sweepAngle = 1f,
                useCenter = false,
                topLeft = Offset(width * 0.1f, height * 0.1f),
                size = Size(ovalSize * 0.8f, ovalSize * 0.8f),
                style = Stroke(width = strokeWidth, cap = StrokeCap.Butt)
            )
            startAngle += 1f
        }
    }

    // 绘制刻度和数字
    val textPaint = Paint().asFrameworkPaint().apply {
        textSize = 12.sp.toPx()
        color = android.graphics.Color.DKGRAY
        textAlign = android.graphics.Paint.Align.CENTER
    }

    val tickStep = calculateTickStep(maxValue, tickCount)
    if (BuildConfig.OPEN_LOGGER) {
        Log.e("tickStep--", "tickStep" + tickStep)
    }
    // Runs tickCount + 1 times so both ends get a mark; tickCount 10 places ticks 18° apart from
    // 180° to 360°.
    for (i in 0..tickCount) {
        val angle = 180f + (i * (180f / tickCount))
        val rad = Math.toRadians(angle.toDouble())

        val outerRadius = maxRadius - strokeWidth / 2
        val lineLength = 10.dp.toPx()
        // Each tick runs from radius outerRadius − 10dp to outerRadius − 18dp, so it is 8dp long
        // and sits 10dp inside the ring's inner edge.
        val innerRadius = outerRadius - 8.dp.toPx() - lineLength

        val startX = center.x + (cos(rad) * (outerRadius - lineLength)).toFloat()
        val startY = center.y + ((outerRadius - lineLength) * sin(rad)).toFloat()
        val endX = center.x + (cos(rad) * innerRadius).toFloat()
        val endY = center.y + (innerRadius * sin(rad)).toFloat()
        drawLine(
            color = Color.Gray,
            start = Offset(startX, startY),
            end = Offset(endX, endY),
            strokeWidth = 1.dp.toPx()
        )

        // 只绘制偶数刻度数字
        if (i % 2 == 0) {
            val textRadius = innerRadius - 16.dp.toPx() // 向内偏移
            val textX = center.x + (cos(rad) * textRadius).toFloat()
            val textY = center.y + (sin(rad) * textRadius).toFloat()
            // Labels are i × tickStep and are not computed from maxValue here; with a tickStep of
            // 0.5 the even ticks read 0, 1, 2 and so on.
            val displayValue = i * tickStep.toFloat()
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("tickStep--", "displayValue" + displayValue)
            }
            val formattedValue = displayValue.roundDecimal(1).toString() // 最多1位小数
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("tickStep--", "formattedValue" + formattedValue)
            }
            drawContext.canvas.nativeCanvas.drawText(
                formattedValue,
                textX,
                textY + 4.dp.toPx(),
                textPaint
            )
        }
    }

    // 绘制指针
    val animatedValue =
        if (isEmpty) 0f else animatedValueState.value * 180f // 180f 对应半圆

    // The pointer path points straight up before rotation, so 270° turns it to 9 o'clock for a
    // value of 0; a value of 0.5 adds 90° to point up, and 1.0 reaches 3 o'clock.
    val pointerAngle = 270f + animatedValue
    if (BuildConfig.OPEN_LOGGER) {
        Log.e("pointer-", "pointerAngle" + pointerAngle)
    }
    withTransform({
        rotate(pointerAngle, center)
    }) {
        val triangle = Path().apply {
            moveTo(center.x, center.y - 41.dp.toPx())
            lineTo(center.x - 12.dp.toPx(), center.y + 10.dp.toPx())
            lineTo(center.x + 12.dp.toPx(), center.y + 10.dp.toPx())
            close()
        }
        drawPath(triangle, color = Color(0xFF888889), style = Fill)
        drawCircle(
            color = Color.Black,
            radius = 12.dp.toPx(),
            center = center,
            style = Stroke(width = 6.dp.toPx())
        )
    }
}

/*
 * Draws a round counter made of a white disc, a gray ring, a pink arc and the progress number as
 * zero-padded text. The arc sweeps counter-clockwise from the top in proportion to progress over
 * maxProgress. onSizeChanged derives the radius from the smaller side, and onDraw reads radius,
 * progress and maxProgress, so setMaxProgress should be given a value before progress is drawn.
 * setProgress stores the value, picks the text color against a warning threshold and invalidates
 * to redraw. setMaxProgress only stores its value and does not trigger a redraw.
 */
package com.elletra.game.quiz.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.ixvodor.base.ext.absoluteSize
import com.ixvodor.base.ext.getDp
import com.ixvodor.base.ext.toSpannableBuilder

import java.util.Locale

import kotlin.math.min

class QuestionCountProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var radius: Float = 0f
    private var maxProgress: Int = 0

    private var progress: Int = 0

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val firstProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E3E5ED")
        strokeWidth = getDp(6).toFloat()
        style = Paint.Style.STROKE
    }
    private val secondProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF2F7B")
        strokeWidth = getDp(5).toFloat()
        style = Paint.Style.STROKE
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = getDp(24).toFloat()
        color = Color.BLACK
        isFakeBoldText = true
    }

    /**
     * Stroke 6dp minus 5dp gives 1dp in pixels, added to the arc radius so the thinner pink arc
     * sits slightly outside the gray ring's center line.
     */
    private val secondProgressExtra =
        firstProgressPaint.strokeWidth - secondProgressPaint.strokeWidth

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moves the origin to the view center so the circles and the arc can use 0,0 and the
        // symmetric bounds below.
        canvas.translate(width / 2f, height / 2f)
        canvas.drawCircle(0f, 0f, radius, backgroundPaint)
        canvas.drawCircle(0f, 0f, radius, firstProgressPaint)
        // Fraction of a full turn; for example, progress 15 of maxProgress 60 gives 90 degrees.
        val progressAngle = 360f * progress / maxProgress
        val delta = radius + secondProgressExtra
        // Counter-clockwise arc starting at 12 o'clock
        canvas.drawArc(-delta, -delta, delta, delta, -90f, -progressAngle, false, secondProgressPaint)
        // Shifts the origin up and left by half the radius so the text layout, which draws from
        // its top-left corner, lands inside the disc.
        canvas.translate(-radius / 2f, -radius / 2f)

        // Pads to two digits with the default locale, so 7 becomes 07 and 120 stays 120.
        val text = String.format(Locale.getDefault(), "%02d", progress)
        val builder = text.toSpannableBuilder().absoluteSize("S", getDp(18).toFloat())
        StaticLayout.Builder.obtain(builder, 0, builder.length, textPaint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0f, 1f).setIncludePad(true).build()
            .draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Fits the ring into the smaller side with room for the stroke; for w=200 and h=300 the
        // radius is 100 px minus the 6dp stroke width.
        radius = (min(w, h) / 2f - firstProgressPaint.strokeWidth)
    }

    fun setMaxProgress(value: Int) {
        maxProgress = value
    }

    /**
     * Values at or below warningValue, 5 by default, turn the number red; higher values turn it
     * back to black, so the color always follows the latest value.
     */
    fun setProgress(value: Int, warningValue: Int = 5) {
        progress = value
        if (value <= warningValue) {
            textPaint.color = Color.RED
        } else {
            textPaint.color = Color.BLACK
        }
        invalidate()
    }
}

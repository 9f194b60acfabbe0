/*
 * Draws a tab-count badge: a stroked rounded rectangle with a text label centred inside it, both
 * in one color. The shape is drawn around the canvas origin, not inside getBounds, so where it
 * lands depends on how the canvas is translated before draw. setColor and setLabel update the
 * paints or text and call invalidateSelf so the host redraws. setAlpha applies to both paints.
 */
package com.ixvodor.browser.tab_history

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.ixvodor.base.ext.getDp

class TabCountBargeDrawable(
    private var label: String = "",
    private var drawableColor: Int = Color.WHITE,
    private val width: Int = 14.getDp(),
    private val height: Int = 15.getDp(),
    private var radius: Float = 1.65.getDp().toFloat()
) : Drawable() {

    private val paint = Paint().apply {
        color = drawableColor
        // The stroke width reuses radius, so the outline is as thick as the corner radius, 1.65dp
        // by default.
        strokeWidth = radius
        style = Paint.Style.STROKE
    }

    private val textPaint = TextPaint().apply {
        textSize = 12.getDp().toFloat()
        color = drawableColor
    }

    override fun draw(canvas: Canvas) {

        // cx and cy are the negative half-sizes, so the rectangle spans (cx, cy) to (-cx, -cy).
        // With the 14dp by 15dp default, that is -7dp to 7dp across and -7.5dp to 7.5dp down.
        val cx = -width.toFloat() / 2f
        val cy = -height.toFloat() / 2f

        canvas.drawRoundRect(
            cx,
            cy,
            -cx,
            -cy,
            radius,
            radius,
            paint
        )

        val tx = textPaint.measureText(label) / 2f
        // ascent is negative and descent positive, so this baseline puts the text's vertical
        // middle at y = 0. For example, ascent -11 and descent 3 give ty = 4.
        val ty = -(textPaint.ascent() + textPaint.descent()) / 2f


        // The x position simplifies to -tx, which centres the label horizontally; a 10px-wide
        // label starts at -5.
        canvas.drawText(label, cx + (-cx - tx), ty, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        textPaint.alpha = alpha
    }

    /**
     * drawableColor is kept in step, although draw reads only the paints.
     */
    fun setColor(color: Int) {
        drawableColor = color
        paint.color = color
        textPaint.color = color
        invalidateSelf()
    }

    fun setLabel(label: String) {
        this.label = label
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
}

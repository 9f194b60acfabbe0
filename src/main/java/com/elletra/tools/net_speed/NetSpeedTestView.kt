/*
 * Draws a speedometer-style gauge: a 270-degree track open at the bottom, a progress arc with a
 * round head, ten scale labels, a rotating needle image, and the speed with its unit underneath.
 * setCurrentSpeed starts a ValueAnimator from the shown value to the new one. Each frame stores
 * currentSpeed and invalidates, and onDraw turns that value into an angle with
 * calculatePointerSweepAngle and places every element with getCoordinatePoint. onSizeChanged must
 * run before drawing means anything, because it sets the arc rectangles, innerCircleRadius and the
 * center that all drawing reads. setTestType swaps colors and the needle drawable, then redraws.
 */
package com.elletra.tools.net_speed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvodor.base.ext.getDp
import com.ixvodor.tools.AppResources
import java.text.DecimalFormat

class NetSpeedTestView(cxt: Context?, attrs: AttributeSet?) : View(cxt, attrs, 0) {
    //scale radius
    private var innerCircleRadius = 0

    //Background scale arc rectangle
    private val backgroundRectF = RectF()
    private val progressRectF = RectF()

    private val tickMarkRect = Rect()

    /**
     * Stroke width shared by both arcs and subtracted in innerCircleRadius, so the arc band, the
     * progress head radius and the label radius stay in step if it changes.
     */
    private val paintStroke = 20.getDp()

    //Background scale arc brush
    private val backgroundPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = paintStroke.toFloat()
        color = Color.parseColor("#f7f8fc")
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    //progress arc brush
    private val progressPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = paintStroke.toFloat()
        color = Color.parseColor("#238eff")
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    //Progress head brush
    private val progressHeaderPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#ffffff")
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    //Tick mark text brush
    private val tickMarkPaint = Paint().apply {
        textSize = 12.getDp().toFloat()
        style = Paint.Style.FILL
        color = Color.parseColor("#6b6b6c")
        isAntiAlias = true
    }

    // Brush used at tangent point
    private val pointerTailPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#e9ebf3")
        isAntiAlias = true
    }

    //Brush used at the tangent
    private val pointerPathPaint = Paint().apply {
        color = Color.parseColor("#e9ebf3")
        isAntiAlias = true
    }

    //Center Speed Text
    private val speedValuePaint = Paint().apply {
        color = Color.parseColor("#010103")
        textSize = 32.getDp().toFloat()
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
    }

    private val speedUnitPaint = Paint().apply {
        color = Color.parseColor("#010103")
        textSize = 14.getDp().toFloat()
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
    }

    //stem circle brush
    private val centerCirclePaint = Paint().apply {
        color = Color.parseColor("#dfe1e9")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // Angle of the starting point of the arc
    private val startAngle = 135
    /**
     * Nine sections of 30 degrees give 270, matching the background sweep; in Canvas angles
     * (clockwise from the positive x axis) startAngle 135 is lower left, so the scale ends at 135
     * + 270 = 405, which is 45, lower right. tickMarkText needs parts + 1 entries.
     */
    private val parts = 9
    private val anglePerSection = 30f

    //spacing
    private val margin = 20.getDp()
    private val centerCircleRadius = 12.getDp()

    //center point x coordinate
    private var centerX = 0f

    //center point y coordinate
    private var centerY = 0f

    /**
     * Label i sits at startAngle + 30 * i, and these values must match the range bounds used in
     * calculatePointerSweepAngle.
     */
    private val tickMarkText = arrayOf("0", "5", "10", "15", "20", "30", "50", "75", "100", "200")
    /**
     * Value the needle and progress arc currently show; it changes on each animation frame, not
     * when setCurrentSpeed is called.
     */
    private var currentSpeed = 0f
    private var formatSpeed = "0.00"

    //center speed value
    private var formatSpeed4BottomText = "0.00"

    //needle logo
    private var needleDrawable: Drawable? = ContextCompat.getDrawable(context, AppResources.drawable.ic_needle_idle)

    private val matrix = Matrix()

    /**
     * Each frame writes the interpolated value into currentSpeed and calls postInvalidate, which
     * works off the UI thread too; the Float cast holds because values are only set through
     * setFloatValues.
     */
    private val animator = ValueAnimator().apply {
        addUpdateListener {
            currentSpeed = it.animatedValue as Float
            formatSpeed = formatSpeedValue(currentSpeed)
            postInvalidate()
        }
    }


    //Get the angle of the mark line
    private fun calculatePointerSweepAngle(): Float {
        // Piecewise-linear mapping in which each label interval gets 30 degrees. For example, 40
        // Mbps gives 135 + 30 * (5 + 10/20) = 300. Shared bounds such as 5.0 take the first
        // branch, and both branches give the same angle there. Speeds above 200 stay at full
        // scale, and speeds below 0 leave the sweep at startAngle.
        var sweepAngle = startAngle.toFloat()
        when (currentSpeed) {
            in 0.0..5.0 -> sweepAngle = startAngle.toFloat() + anglePerSection * (currentSpeed / 5)
            in 5.0..10.0 -> sweepAngle =
                startAngle.toFloat() + anglePerSection * (1 + ((currentSpeed - 5) / 5))
            in 10.0..15.0 -> sweepAngle =
                startAngle.toFloat() + anglePerSection * (2 + ((currentSpeed - 10) / 5))
            in 15.0..20.0 -> sweepAngle =
                startAngle.toFloat() + anglePerSection * (3 + ((currentSpeed - 15) / 5))
            in 20.0..30.0 -> sweepAngle =
                startAngle.toFloat() + anglePerSection * (4 + ((currentSpeed - 20) / 10))
            in 30.0..50.0 -> sweepAngle =
                startAngle.toFloat() + anglePerSection * (5 + ((currentSpeed - 30) / 20))
            in 50.0..75.0 -> sweepAngle =
                startAngle.toFloat() + anglePerSection * (6 + ((currentSpeed - 50) / 25))
            in 75.0..100.0 -> sweepAngle =
                startAngle.toFloat() + anglePerSection * (7 + ((currentSpeed - 75) / 25))
            in 100.0..200.0 -> sweepAngle =
                startAngle.toFloat() + anglePerSection * (8 + ((currentSpeed - 100) / 100))
            else -> if (currentSpeed > 200) sweepAngle =
                startAngle.toFloat() + anglePerSection * parts
        }
        // A NaN speed matches no range and fails the > 200 test, so it also leaves the sweep at
        // startAngle.
        return sweepAngle
    }

    /**
     * Format speed values
     */
    private fun formatSpeedValue(speed: Float): String {
        // A DecimalFormat built from a pattern uses the default locale's symbols, so the decimal
        // separator may be a comma.
        val decimalFormat = DecimalFormat("0.00")
        // The shortcut also matches -0.0f, because float equality treats it as zero, so no minus
        // sign reaches the screen.
        return if (speed == 0.00f) "0.00" else decimalFormat.format(speed)
    }

    //Get the point coordinates on the arc based on the angle
    private fun getCoordinatePoint(radius: Int, angle: Float): PointF {
        // Every branch yields centerX + cos(angle) * r and centerY + sin(angle) * r in screen
        // coordinates, where y grows downward, so angles turn clockwise as Canvas arcs do. The
        // last branch also covers angles of 360 and above: for 405, i is -45, giving +cos 45 to
        // the right and +sin 45 downward, the same point as 45.
        val point = PointF()
        val mathAngle = Math.toRadians(angle.toDouble())
        if (angle < 90) {
            point.x = (centerX + Math.cos(mathAngle) * radius).toFloat()
            point.y = (centerY + Math.sin(mathAngle) * radius).toFloat()
        } else if (angle == 90f) {
            point.x = centerX
            point.y = centerY + radius
        } else if (angle > 90 && angle < 180) {
            val i = 180 - angle
            val mathAngle_three = i * Math.PI / 180
            point.x = (centerX - Math.cos(mathAngle_three) * radius).toFloat()
            point.y = (centerY + Math.sin(mathAngle_three) * radius).toFloat()
        } else if (angle == 180f) {
            point.x = centerX - radius
            point.y = centerY
        } else if (angle > 180 && angle < 270) {
            val i = angle - 180
            val mathAngle_three = i * Math.PI / 180
            point.x = (centerX - Math.cos(mathAngle_three) * radius).toFloat()
            point.y = (centerY - Math.sin(mathAngle_three) * radius).toFloat()
        } else if (angle == 270f) {
            point.x = centerX
            point.y = centerY - radius
        } else {
            val i = 360 - angle
            val mathAngle_three = i * Math.PI / 180
            point.x = (centerX + Math.cos(mathAngle_three) * radius).toFloat()
            point.y = (centerY - Math.sin(mathAngle_three) * radius).toFloat()
        }
        return point
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // sweepAngle is an absolute angle from 135 to 405; the progress arc subtracts startAngle
        // to get a sweep of 0 to 270 from the same -225 (equal to 135) start as the track.
        val sweepAngle = calculatePointerSweepAngle()
        //background arc
        canvas.drawArc(backgroundRectF, -225f, 270f, false, backgroundPaint)
        //Progress arc
        canvas.drawArc(
            progressRectF,
            -225f,
            sweepAngle - startAngle,
            false,
            progressPaint
        )
        //center stem circle
        canvas.drawCircle(centerX, centerY, centerCircleRadius.toFloat(), centerCirclePaint)
        //draw the head of progress
        val arcPoint =
            getCoordinatePoint(innerCircleRadius + 20.getDp(), sweepAngle)
        // The head radius innerCircleRadius + 20dp adds paintStroke back, giving half the arc
        // rectangle's width, so the dot sits on the arc's center line. Example: width 360 with
        // margin and stroke of 20 gives innerCircleRadius 140 and an arc radius of 160.
        canvas.drawCircle(arcPoint.x, arcPoint.y, 8.getDp().toFloat(), progressHeaderPaint)
        //tick mark text
        for (item in 0..parts) {
            // Label angles run 135, 165 and so on up to 405; the float modulo below folds 375 and
            // 405 to 15 and 45.
            val anglePoint = startAngle + anglePerSection * item
            val anglePosition = getCoordinatePoint(innerCircleRadius + 10, anglePoint)
            val p = anglePoint % 360
            // Labels 1 and 2 (165, 195) are left-aligned and labels 7 and 8 (345, 15)
            // right-aligned, so their text grows toward the center. Labels 0, 3, 4, 5, 6 and 9
            // land on the excluded angles 135, 225, 255, 285, 315 and 45 and stay centered.
            if (p > 135 && p < 225) {
                tickMarkPaint.textAlign = Paint.Align.LEFT
            } else {
                if (p >= 0 && p < 45 || p > 315 && p <= 360) {
                    tickMarkPaint.textAlign = Paint.Align.RIGHT
                } else {
                    tickMarkPaint.textAlign = Paint.Align.CENTER
                }
            }
            tickMarkPaint.getTextBounds(tickMarkText[item], 0, tickMarkText[item].length, tickMarkRect)
            // drawText takes the baseline, so adding textHeight to y moves a label below its
            // anchor point. The extra x offsets for the end labels 0 and 9 and for labels 3 and 6
            // nudge those labels toward the center.
            val textHeight = tickMarkRect.height()
            if (item == 0) {
                canvas.drawText(
                    tickMarkText[item],
                    anglePosition.x + textHeight.toFloat() / 2,
                    anglePosition.y + textHeight.toFloat() / 2,
                    tickMarkPaint
                )
            } else if (item == parts) {
                canvas.drawText(
                    tickMarkText[item],
                    anglePosition.x - textHeight,
                    anglePosition.y + textHeight.toFloat() / 2,
                    tickMarkPaint
                )
            } else if (item == 3) {
                canvas.drawText(
                    tickMarkText[item],
                    anglePosition.x + textHeight.toFloat() / 2,
                    anglePosition.y + textHeight,
                    tickMarkPaint
                )
            } else if (item == parts - 3) {
                canvas.drawText(
                    tickMarkText[item],
                    anglePosition.x - textHeight.toFloat() / 2,
                    anglePosition.y + textHeight,
                    tickMarkPaint
                )
            } else {
                canvas.drawText(
                    tickMarkText[item],
                    anglePosition.x,
                    anglePosition.y + textHeight,
                    tickMarkPaint
                )
            }
        }

        //draw needle
        if (needleDrawable != null) {
            val needleDrawableHeight = needleDrawable!!.intrinsicHeight.toFloat()
            // Before rotation the needle image points straight up from the center, which is 270
            // degrees. Rotating by sweepAngle + 90 turns it to sweepAngle + 360, the same
            // direction as the progress head. Example: speed 0 gives a rotation of 225, pointing
            // lower left.
            matrix.setRotate(sweepAngle + 90, centerX, centerY)
            // save and restore keep the rotation from reaching the speed text drawn afterwards.
            canvas.save()
            canvas.concat(matrix)
            val left = (centerX - needleDrawable!!.intrinsicWidth / 2).toInt()
            val top = (centerY - needleDrawableHeight).toInt()
            val right = (centerX + needleDrawable!!.intrinsicWidth / 2).toInt()
            // The bottom edge goes 6dp below the center, so the needle's base reaches past the
            // pivot into the hub circle drawn earlier.
            val bottom = centerY.toInt() + 6.getDp()
            needleDrawable!!.setBounds(
                left,
                top,
                right,
                bottom
            )
            needleDrawable!!.draw(canvas)
            // The text below shows formatSpeed4BottomText, the target set by setCurrentSpeed, so
            // the number shows its final value while the needle is still moving. It sits
            // innerCircleRadius + 10dp below the center, in the open gap at the bottom of the arc,
            // with the unit 20dp lower.
            canvas.restore()
        }

        //Draw speed value
        canvas.drawText(formatSpeed4BottomText, centerX, centerY + innerCircleRadius + 10.getDp(), speedValuePaint)
        //draw Mbps
        canvas.drawText("Mbps", centerX, centerY + innerCircleRadius + 30.getDp(), speedUnitPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //Square view: height follows the measured width
        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Height copies the width size whatever heightMeasureSpec says; onSizeChanged sets centerY
        // from centerX, and the drawing code depends on this square shape.
        val width = measureWidth
        val height = measureWidth
        setMeasuredDimension(width, height)
    }

    //Recompute arc bounds, radius and center from the new size
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The arc rectangles are inset by margin, and the stroke is centered on their edge, so the
        // band spans half a stroke either side of the radius w/2 - margin.
        backgroundRectF.set(
            margin.toFloat(),
            margin.toFloat(),
            (w - margin).toFloat(),
            (h - margin).toFloat()
        )
        progressRectF.set(
            margin.toFloat(),
            margin.toFloat(),
            (w - margin).toFloat(),
            (h - margin).toFloat()
        )
        // The arc radius minus one full stroke: w/2 - margin - paintStroke. Integer division drops
        // an odd pixel.
        innerCircleRadius = (w - margin * 2 - paintStroke * 2) / 2
        centerX = w / 2.0f
        // Takes y from centerX because onMeasure makes the view square.
        centerY = centerX
    }

    /**
     * set speed
     * @param animateDuration animation time in milliseconds
     */
    fun setCurrentSpeed(speed: Float, animateDuration: Long = 1000) {
        // The bottom text switches to the target value at once, while currentSpeed follows through
        // the animator.
        formatSpeed4BottomText = formatSpeedValue(speed)
        animator.apply {
            // Starting from the displayed currentSpeed means a call during a running animation
            // continues from where the needle is; start() then runs the animator again with the
            // new values and duration.
            setFloatValues(currentSpeed, speed)
            duration = animateDuration
            start()
        }
    }

    companion object {
        /**
         * speed test type
         */
        const val TEST_TYPE_DOWNLOAD = 0
        const val TEST_TYPE_UPLOAD = 1
        const val TEST_TYPE_IDLE = -1
    }

    /**
     * TEST_TYPE_IDLE and any other value fall into the else branch. getDrawable can return null,
     * and onDraw then skips the needle.
     */
    fun setTestType(type: Int) {
        when (type) {
            TEST_TYPE_DOWNLOAD -> {
                progressPaint.color = Color.parseColor("#40d758")
                pointerPathPaint.color = Color.parseColor("#40d758")
                pointerTailPaint.color = Color.parseColor("#40d758")
                needleDrawable = ContextCompat.getDrawable(context, AppResources.drawable.ic_needle_download)
            }
            TEST_TYPE_UPLOAD -> {
                progressPaint.color = Color.parseColor("#238eff")
                pointerPathPaint.color = Color.parseColor("#238eff")
                pointerTailPaint.color = Color.parseColor("#238eff")
                needleDrawable = ContextCompat.getDrawable(context, AppResources.drawable.ic_needle_upload)
            }
            else -> {
                pointerPathPaint.color = Color.parseColor("#e9ebf3")
                pointerTailPaint.color = Color.parseColor("#e9ebf3")
                needleDrawable = ContextCompat.getDrawable(context, AppResources.drawable.ic_needle_idle)
            }
        }
        // postInvalidate makes the new colors and needle show even when called off the UI thread.
        postInvalidate()
    }
}

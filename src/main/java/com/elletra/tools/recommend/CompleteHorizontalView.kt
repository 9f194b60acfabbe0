/*
 * Builds a horizontal "completed" badge in code: an outlined completion icon, a spacer and a white
 * caption sit in one row, centered vertically. The file also adds two top-level helpers that make
 * ViewGroup.LayoutParams filling the parent in one direction and wrapping content in the other.
 */
package com.elletra.tools.recommend

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import android.view.ViewGroup
import com.ixvodor.base.ext.getDp
import com.ixvodor.tools.R

class CompleteHorizontalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * No layout is inflated, so the order of the children in the row is the order of the addView
     * calls below.
     */
    init {
        gravity = Gravity.CENTER_VERTICAL

        val completeImg = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_outline_complete)
        }
        // The icon gets a fixed square of getDp(48) on each side.
        addView(completeImg, getDp(48), getDp(48))

        // With zero height, the spacer only adds width between icon and text.
        addView(Space(context), getDp(8), 0)

        val textView = AppCompatTextView(context).apply {
            text = ContextCompat.getString(context, R.string.action_completed)
            isAllCaps = false
            setTextColor(resources.getColor(com.ixvodor.base.R.color.white))
            // COMPLEX_UNIT_PX takes the getDp(18) result as raw pixels, so it is not scaled again
            // as sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18).toFloat())
        }
        addView(textView)
    }

}

/**
 * The width is MATCH_PARENT and the height is WRAP_CONTENT, and fillMaxHeight swaps the two.
 */
fun fillMaxWidth() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
fun fillMaxHeight() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

/*
 * A vertical, centred placeholder that stacks a fixed empty-state image, a 20dp gap and a grey
 * label. The label text comes from the EmptyStateView_label styled attribute and falls back to a
 * literal name.
 */
package com.ixvodor.base.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.ixvodor.base.R
import com.ixvodor.base.ext.getDp

class EmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Image is sized 188x141dp, converted to pixels via getDp.
        addView(AppCompatImageView(context).apply { setImageResource(R.drawable.ic_bookmark_empty) }, LayoutParams(getDp(188), getDp(141)))
        addView(Space(context), ViewGroup.LayoutParams(0, getDp(20)))
        // Styled attributes are read from the theme with no default style; the array must be
        // recycled after the label reads it.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyStateView, 0, 0)
        addView(AppCompatTextView(context).apply {
            text = ta.getString(R.styleable.EmptyStateView_label) ?: "EmptyStateView"
            gravity = Gravity.CENTER
            // getDp already returns pixels, so the size is set in PX units to avoid scaling it a
            // second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18).toFloat())
            setTextColor(ContextCompat.getColor(context, R.color.col_7a7a7c))
        })
        // Recycled only after the label reads its string, since a recycled TypedArray cannot be
        // read.
        ta.recycle()

    }

}

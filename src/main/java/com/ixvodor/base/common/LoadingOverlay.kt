/*
 * A full-size translucent black layer with a centred, tinted indeterminate spinner. Size and tint
 * colour can be changed from code; inflation through the two-argument constructor uses the
 * defaults of 50dp and col_4acc60.
 */
package com.ixvodor.base.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ixvodor.base.R
import com.ixvodor.base.ext.getDp

class LoadingOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, size: Int = getDp(50), @ColorRes color: Int = R.color.col_4acc60)
    :FrameLayout(context, attrs) {

    init {
        // A clickable view consumes touches, so taps do not reach views beneath the overlay.
        isClickable = true
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_20))
        addView(ProgressBar(context).apply {
            indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        }, LayoutParams(size, size, Gravity.CENTER))
    }

}

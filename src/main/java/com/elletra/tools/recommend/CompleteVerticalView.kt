/*
 * Builds the vertical form of the completed badge: a filled completion icon on top, a spacer, then
 * the caption below, all centered horizontally.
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
import com.ixvodor.base.ext.getDp
import com.ixvodor.tools.R
import java.util.Locale

class CompleteVerticalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        val completeImg = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_fill_complete)
        }
        addView(completeImg, getDp(48), getDp(48))

        // With zero width, the spacer only adds getDp(12) of vertical gap between icon and text.
        addView(Space(context), 0, getDp(12))

        val textView = AppCompatTextView(context).apply {
            // The caption is lowercased with the device's default locale. The horizontal badge
            // instead only turns off all-caps.
            text = ContextCompat.getString(context, R.string.action_completed).lowercase(Locale.getDefault())

            // The layout gravity above centers the view itself, and this line centers the text
            // inside it, which shows when the caption wraps.
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(resources.getColor(com.ixvodor.base.R.color.white))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18).toFloat())
        }
        addView(textView)
    }

}

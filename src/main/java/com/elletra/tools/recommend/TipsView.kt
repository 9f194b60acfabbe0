/*
 * Shows a "tips" heading above a vertical RecyclerView of battery tips. The adapter gets a mutable
 * copy of BATTERY_TIPS. Each row is inflated from item_recommend_tip, and binding finds its
 * leading image and title text by id and fills them from a Tip.
 */
package com.elletra.tools.recommend

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.base.common.SimpleAdapter
import com.ixvodor.base.common.SimpleRectItemDecoration
import com.ixvodor.base.common.SimpleViewHolder
import com.ixvodor.base.ext.getDp
import com.ixvodor.tools.R

class TipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    /**
     * Children stack from top to bottom: the heading first, then the list.
     */
    init {
        orientation = VERTICAL

        val tips = AppCompatTextView(context).apply {
            text = context.getString(R.string.tips)
            // The color resource comes from the base module's R, not this module's R.
            setTextColor(resources.getColor(com.ixvodor.base.R.color.col_A6FBFBFE))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(16).toFloat())
        }
        addView(tips)

        val rv = RecyclerView(context).apply {
            // With no item animator, adapter changes appear without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            // SimpleRectItemDecoration is given a top value of getDp(24) for the rows.
            addItemDecoration(
                SimpleRectItemDecoration(top = getDp(24))
            )
            // toMutableList gives the adapter its own list, so changes made through the adapter
            // leave BATTERY_TIPS untouched.
            adapter = object :
                SimpleAdapter<Tip>(R.layout.item_recommend_tip, BATTERY_TIPS.toMutableList()) {
                override fun onBindViewHolder(holder: SimpleViewHolder, item: Tip) {
                    // The base bind runs first, then the lookups below set the row's icon and
                    // text.
                    super.onBindViewHolder(holder, item)

                    holder.itemView.apply {
                        findViewById<AppCompatImageView>(R.id.leading).setImageResource(
                            item.leading
                        )
                        // item.title is a resource id, so the text is resolved through the row's
                        // context.
                        findViewById<AppCompatTextView>(R.id.title).text =
                            context.getString(item.title)
                    }
                }
            }
        }
        addView(rv)
    }

    companion object {
        /**
         * The type is a read-only List over a mutableListOf. Its three tips show in this order:
         * brightness, screen timeout, screen rotation.
         */
        val BATTERY_TIPS: List<Tip> =
            mutableListOf(
                Tip(
                    R.string.brightness_tips,
                    R.drawable.ic_screen_brightness_simple
                ),
                Tip(
                    R.string.screen_timeout_tips,
                    R.drawable.ic_rotation_simple
                ),
                Tip(
                    R.string.screen_rotation_tips,
                    R.drawable.ic_screen_timeout_simple
                )
            )
    }

}

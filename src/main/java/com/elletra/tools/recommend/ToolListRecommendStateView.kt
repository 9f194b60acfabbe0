/*
 * A header view above the recommendation list, whose children are removed and rebuilt whenever its
 * state is assigned. BatteryChecker shows a CompleteHorizontalView, a 24dp spacer and a TipsView.
 * The other tool states show only the CompleteHorizontalView, and Default shows nothing.
 */
package com.elletra.tools.recommend

import android.content.Context
import android.util.AttributeSet
import android.widget.Space
import androidx.appcompat.widget.LinearLayoutCompat
import com.ixvodor.base.ext.getDp

class ToolListRecommendStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(
    context,
    attrs
) {
    /**
     * The initializer writes the field directly without calling the setter, which is why init
     * builds the first layout. The setter rebuilds before storing the value, so assigning the
     * current value again still recreates the children.
     */
    var toolListRecommendState: ToolListRecommendState = ToolListRecommendState.BatteryChecker
        set(value) {
            updateLayoutWithState(value)
            field = value
        }

    private fun updateLayoutWithState(toolListRecommendState: ToolListRecommendState) {
        when (toolListRecommendState) {
            ToolListRecommendState.BatteryChecker -> {
                removeAllViews()
                addView(CompleteHorizontalView(context), fillMaxWidth())
                // Zero width and 24dp height, leaving vertical space between the two views.
                addView(
                    Space(context), 0, 24.getDp()
                )
                addView(TipsView(context))
            }
            ToolListRecommendState.NtfCleaner -> {
                removeAllViews()
                addView(CompleteHorizontalView(context), fillMaxWidth())
            }
            ToolListRecommendState.ProcessManager -> {
                removeAllViews()
                addView(CompleteHorizontalView(context), fillMaxWidth())
            }
            ToolListRecommendState.BrowserData -> {
                removeAllViews()
                addView(CompleteHorizontalView(context), fillMaxWidth())
            }
            ToolListRecommendState.DeviceData -> {
                removeAllViews()
                addView(CompleteHorizontalView(context), fillMaxWidth())
            }
            ToolListRecommendState.NetSpeed -> {
                removeAllViews()
                addView(CompleteHorizontalView(context), fillMaxWidth())
            }
            ToolListRecommendState.Default -> {
                // Default leaves the view empty.
                removeAllViews()
            }
        }
    }

    init {
        // Runs after the property initializer and builds the BatteryChecker layout, so the view
        // has children before any assignment.
        updateLayoutWithState(toolListRecommendState)
    }
}

package com.ixvodor.base.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same spacing on each side. By default, half of each gap goes on each side,
 * e.g. vertical=10 gives top=5 and bottom=5, so neighbouring items end up 10 apart.
 */
open class SimpleRectItemDecoration(
    private val horizontal: Int = 0,
    private val vertical: Int = 0,
    private val top: Int = vertical / 2,
    private val bottom: Int = vertical / 2,
    private val start: Int = horizontal / 2,
    private val end: Int = horizontal / 2,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(start, top, end, bottom)
    }
}

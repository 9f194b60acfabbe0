/*
 * A vertical list layout manager that swallows any exception thrown while laying out children.
 */
package com.ixvodor.base.common

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeLinearLayoutManager(context: Context?): LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // On failure, the layout pass is skipped and the list keeps its previous layout.
        runCatching {
            super.onLayoutChildren(recycler, state)
        }
    }
}

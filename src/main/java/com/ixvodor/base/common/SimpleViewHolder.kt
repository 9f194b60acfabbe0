/*
 * A plain view holder that only wraps the row view.
 */
package com.ixvodor.base.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(view: View): RecyclerView.ViewHolder(view)

/*
 * Shows conversion options in a grid, each with icon and name, and reports the tapped option's
 * FileType to the caller.
 */
package com.elletra.tools.conversion_tool.view

import android.widget.ImageView
import android.widget.TextView

import com.ixvodor.base.common.SimpleAdapter
import com.ixvodor.base.common.SimpleViewHolder
import com.ixvodor.base.service.FileType
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.R
import com.elletra.tools.conversion_tool.entity.ConvertListInfoEntity

/**
 * SimpleAdapter receives a mutable copy of list, so changes to one are not seen in the other.
 */
class ConversionGridAdapter(
    val list: List<ConvertListInfoEntity>,
    private val clickCallback: (fileType: FileType) -> Unit
) : SimpleAdapter<ConvertListInfoEntity>(R.layout.item_conversion_grid_adapter, list.toMutableList()) {

    override fun onBindViewHolder(holder: SimpleViewHolder, item: ConvertListInfoEntity) {
        super.onBindViewHolder(holder, item)
        holder.itemView.findViewById<ImageView>(R.id.convertImage).setImageResource(item.icon)
        holder.itemView.findViewById<TextView>(R.id.convertNameTv).setText(item.name)
        // Setting the listener on every bind keeps a recycled view reporting the item it now
        // shows.
        holder.itemView.clickWithDebounce {
            clickCallback.invoke(item.type)
        }
    }
}

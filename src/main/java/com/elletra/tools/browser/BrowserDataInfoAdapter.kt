/*
 * Shows the browser data rows in a RecyclerView, one inflated item layout per entry. Each bind
 * writes the row's label and checked state onto its views. It then sets a debounced click on the
 * row that hands the row's position to the optional callback.
 */
package com.elletra.tools.browser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.databinding.ItemBrowserDataInfoBinding
import com.elletra.tools.bean.BrowserDataInfo

/**
 * Keeps the list it is given rather than a copy, so changes the owner makes to its items show once
 * that position is notified.
 */
class BrowserDataInfoAdapter(
    val list: MutableList<BrowserDataInfo>,
    val cb: ((Any) -> Unit)? = null
) :
    RecyclerView.Adapter<BrowserDataInfoAdapter.ItemBrowserDataInfoViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemBrowserDataInfoViewHolder, position: Int) {
        holder.onBindViewHolder(list[position], position, cb)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBrowserDataInfoViewHolder {
        return ItemBrowserDataInfoViewHolder(
            ItemBrowserDataInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ItemBrowserDataInfoViewHolder(private val binding: ItemBrowserDataInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The checked state shows as the selection of the cb view. The click action keeps p1 as it
         * was at this bind, so the callback gets the position from the last bind, typed as Any.
         */
        fun onBindViewHolder(browserDataInfo: BrowserDataInfo, p1: Int, singleCb: ((Any) -> Unit)? = null) {
            binding.tvDesName.text = browserDataInfo.itemDes
            (binding.cb as View).isSelected = browserDataInfo.isChecked
            itemView.clickWithDebounce(action = PositionClickAction(p1, singleCb))
        }
    }
}

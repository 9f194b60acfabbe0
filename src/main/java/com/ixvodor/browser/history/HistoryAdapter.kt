/*
 * Shows history entries as RecyclerView rows. Each row inflates its own item binding, and binding
 * passes the entry plus the optional callback to HistoryViewHolder, which wires the clicks.
 */
package com.ixvodor.browser.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixvodor.browser.database.entity.HistoryDIFF
import com.ixvodor.browser.database.entity.HistoryEntity
import com.ixvodor.browser.databinding.ItemHistoryBinding

class HistoryAdapter(
    val cb: ((HistoryEntity) -> Unit)? = null,
) : ListAdapter<HistoryEntity, HistoryViewHolder>(HistoryDIFF) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        // RecyclerView attaches the row view itself, so the inflated view must not be added to
        // parent here.
        val binding = ItemHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: HistoryViewHolder,
        position: Int
    ) {
        holder.onBindViewHolder(getItem(position), cb)
    }
}

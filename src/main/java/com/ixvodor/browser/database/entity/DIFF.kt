package com.ixvodor.browser.database.entity

import androidx.recyclerview.widget.DiffUtil

/**
 * Items match by TabHistoryEntity equality; contents count as unchanged when ids match.
 */
object DIFF : DiffUtil.ItemCallback<TabHistoryEntity>() {
    override fun areItemsTheSame(oldItem: TabHistoryEntity, newItem: TabHistoryEntity): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: TabHistoryEntity, newItem: TabHistoryEntity): Boolean =
        oldItem.id == newItem.id
}

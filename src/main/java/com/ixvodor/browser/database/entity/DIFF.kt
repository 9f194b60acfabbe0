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

/**
 * Bookmarks are the same item when ids match; contents compare by url and title (equals).
 */
object BookmarksDIFF : DiffUtil.ItemCallback<BookmarksEntity>() {
    override fun areItemsTheSame(oldItem: BookmarksEntity, newItem: BookmarksEntity): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BookmarksEntity, newItem: BookmarksEntity): Boolean =
        oldItem == newItem && oldItem.type == newItem.type
}

/**
 * History rows are keyed by url; contents also compare the type.
 */
object HistoryDIFF : DiffUtil.ItemCallback<HistoryEntity>() {
    override fun areItemsTheSame(oldItem: HistoryEntity, newItem: HistoryEntity): Boolean =
        oldItem.url == newItem.url

    override fun areContentsTheSame(oldItem: HistoryEntity, newItem: HistoryEntity): Boolean =
        oldItem == newItem && oldItem.type == newItem.type
}

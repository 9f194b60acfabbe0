/*
 * Binds bookmark rows for a RecyclerView: ListAdapter diffs each submitted list with
 * BookmarksDIFF, every row inflates its own layout, and the optional close callback is handed to
 * each holder on every bind.
 */
package com.ixvodor.browser.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixvodor.browser.database.entity.BookmarksDIFF
import com.ixvodor.browser.database.entity.BookmarksEntity
import com.ixvodor.browser.databinding.ItemBookmarkBinding

class BookmarksAdapter(val cb:((BookmarksEntity)->Unit)? = null): ListAdapter<BookmarksEntity, BookmarksViewHolder>(
    BookmarksDIFF) {

    override fun onBindViewHolder(holder: BookmarksViewHolder, position: Int) {
       val item = getItem(position)
        // A null cb leaves the row's close button doing nothing when tapped.
        holder.onBindViewHolder(item,cb)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarksViewHolder {
        val binding: ItemBookmarkBinding = ItemBookmarkBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return BookmarksViewHolder(binding)
    }

}

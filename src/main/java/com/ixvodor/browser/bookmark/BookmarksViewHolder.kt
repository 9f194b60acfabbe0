/*
 * Fills one bookmark row and wires its clicks: tapping the row opens the URL with a VIEW intent,
 * and the close icon passes the entity to the callback supplied by the adapter.
 */
package com.ixvodor.browser.bookmark

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.browser.R
import com.ixvodor.browser.database.entity.BookmarksEntity
import com.ixvodor.browser.databinding.ItemBookmarkBinding
import com.ixvodor.browser.ext.clickWithDebounce

class BookmarksViewHolder(private val binding: ItemBookmarkBinding) : RecyclerView.ViewHolder(binding.root){


    fun onBindViewHolder(bookmarksEntity: BookmarksEntity, cb:((BookmarksEntity)->Unit)? = null){
        // Entities without an icon resource fall back to the generic website drawable.
        binding.ivWebsite.setImageResource(bookmarksEntity.iconRid ?: R.drawable.ic_website)
        binding.tvTitle.text = bookmarksEntity.urlTitle?.trim()
        // Unlike urlTitle, url is non-null, so it is trimmed without a null check.
        binding.tvUrl.text = bookmarksEntity.url.trim()
        binding.ctl.apply {
            clickWithDebounce {
                // Open the bookmarked page
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bookmarksEntity.url)))
            }
        }
        binding.ivClose.apply {
            clickWithDebounce {
                cb?.invoke(bookmarksEntity)
            }
        }
    }

}

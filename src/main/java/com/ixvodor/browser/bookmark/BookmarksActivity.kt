/*
 * Lists stored bookmarks: the view model's list feeds the adapter and the empty view, and a row's
 * close button asks the view model to delete that bookmark.
 */
package com.ixvodor.browser.bookmark

import androidx.lifecycle.ViewModelProvider
import com.ixvodor.browser.base.BaseListActivity

class BookmarksActivity: BaseListActivity() {

    /**
     * Lazy, so the callback set in init reads it only on a click, after construction.
     */
    val vm: BookmarksViewModel by lazy { ViewModelProvider(this)[BookmarksViewModel::class.java] }

    init {
        // The item's close button removes the bookmark
        adapterList = BookmarksAdapter { bookmarksEntity ->
            vm.removeByUrl(bookmarksEntity)
        }
    }

    override fun initData() {
        vm.bookmarksList.observe(this@BookmarksActivity) { list ->
            if (list.isEmpty()) showEmptyView() else hideEmptyView()
            (adapterList as? BookmarksAdapter)?.submitList(list)
        }
    }

}

/*
 * Shared screen for bookmark and history lists. The "type" intent extra picks the title and
 * empty-state text. A subclass must assign adapterList before initView runs, and it toggles
 * between the list and the empty tip.
 */
package com.ixvodor.browser.base

import androidx.recyclerview.widget.ListAdapter
import com.ixvodor.browser.R
import com.ixvodor.browser.databinding.ActivityListBinding
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.gone
import com.ixvodor.browser.ext.visible

open class BaseListActivity : BaseActivity<ActivityListBinding>() {
    /**
     * The extra is read once, on first access.
     */
    private val type by lazy { intent.getStringExtra("type") }

    /**
     * Any type other than BOOKMARKS, so HISTORIES, gets the history title.
     */
    private fun getTitle(type: ListType) = getString(
        if (type == ListType.BOOKMARKS) {
            R.string.bookmarks
        } else {
            R.string.history
        }
    )

    private fun getEmptyViewDes(type: ListType) = getString(
        if (type == ListType.BOOKMARKS) {
            R.string.tip_bookmark_empty
        } else {
            R.string.tip_history_empty
        }
    )

    fun hideEmptyView() {
        binding?.tvEmptyTip?.gone(true)
        binding?.rcv?.visible(true)
    }

    fun showEmptyView() {
        binding?.tvEmptyTip?.visible(true)
        binding?.rcv?.gone(true)
    }

    override fun initView() {
        binding?.run {
            //get title and empty tip des by type
            val listType = ListType.valueOf(type ?: ListType.BOOKMARKS.name)
            clTop.tvTopBarTitle.text = getTitle(listType)
            clTop.ivBack.clickWithDebounce { finish() }

            tvEmptyTip.text = getEmptyViewDes(listType)
            rcv.adapter = adapterList
        }
    }

    /**
     * Reading this before it is assigned throws, and initView reads it during onCreate.
     */
    lateinit var adapterList: ListAdapter<*, *>
}

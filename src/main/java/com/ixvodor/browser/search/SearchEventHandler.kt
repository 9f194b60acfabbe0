/*
 * Routes search-screen callbacks by a mode fixed at construction. Mode 0 forwards a removed
 * history entry to the ViewModel for deletion. Mode 1 builds a new history adapter and attaches it
 * to the recommendation list. Any other mode refills the existing adapter. Each adapter built in
 * mode 1 gets a mode-0 instance as its delete callback.
 */
package com.ixvodor.browser.search

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvodor.browser.database.entity.SearchHistoryEntity
import com.ixvodor.browser.utils.generateFullUrl
import com.ixvodor.browser.webview.BrowserActivity
import kotlinx.coroutines.launch

/**
 * 搜索界面的ViewModel数据管理的事件回调分发类
 */
internal class SearchEventHandler(
    val activity: SearchActivity, val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (mode) {
            // 删除历史的模式
            0 -> {
                // The caller must pass a SearchHistoryEntity here; any other value throws
                // ClassCastException.
                val entity = param as SearchHistoryEntity
                activity.viewModel.deleteHistory(entity)
            }
            // 取全部历史的模式
            1 -> {
                val list = param as ArrayList<SearchHistoryEntity>
                // lifecycleScope runs this on the main thread and cancels it once the activity is
                // destroyed.
                activity.lifecycleScope.launch {
                    val adapterDeleteCallback = (SearchEventHandler(activity, 0))
                    val adapterChoose: (SearchHistoryEntity) -> Unit = { entity ->
                        val url = generateFullUrl(entity.keywords)
                        BrowserActivity.start(activity, url)
                        activity.finish()
                    }
                    // Every liveData emission reaching mode 1 replaces the previous adapter.
                    // Choosing an entry opens its full URL and finishes this screen.
                    activity.historyAdapter = SearchHistoryAdapter(adapterDeleteCallback, adapterChoose)
                    activity.historyAdapter!!.setItems(list)
                    activity.binding?.rvRecommend?.apply {
                        adapter = activity.historyAdapter
                        layoutManager = LinearLayoutManager(activity)
                    }
                }
            }
            // 匹配历史并更新列表的模式
            else -> {
                val list = param as ArrayList<SearchHistoryEntity>
                activity.lifecycleScope.launch {
                    // Does nothing while no adapter exists yet.
                    activity.historyAdapter?.setItems(list)
                }
            }
        }
    }
}

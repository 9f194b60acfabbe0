/*
 * Runs search-screen setup by mode. Mode 0 starts loading all history and observes the ViewModel's
 * liveData with a mode-1 SearchEventHandler tied to the activity's lifecycle. Any other mode
 * returns the activity-scoped SearchViewModel.
 */
package com.ixvodor.browser.search

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvodor.browser.database.entity.SearchHistoryEntity

/**
 * 搜索界面初始化数据时的任务
 */
internal class SearchInitializer(
    val activity: SearchActivity, val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            // 加载全部历史并监听结果的模式
            0 -> {
                activity.viewModel.getAllHistory()
                activity.viewModel.liveData.observe(
                    activity, Observer<ArrayList<SearchHistoryEntity>>(SearchEventHandler(activity, 1))
                )
            }

            // 取ViewModel对象的模式
            else -> {
                // Returns the same instance for this activity across configuration changes.
                ViewModelProvider(activity)[SearchViewModel::class.java]
            }
        }
    }
}

package com.ixvodor.browser.search

import com.ixvodor.browser.database.entity.SearchHistoryEntity

/**
 * 搜索界面查询历史记录时的任务
 */
internal class HistoryQueryAction(
    val activity: SearchActivity, val keyword: String, val mode: Int
) : () -> Any? {
    /**
     * Both modes return Unit. Mode 0 only saves the keyword; other modes show the matching
     * history.
     */
    override fun invoke(): Any? {
        return when (mode) {
            // 保存历史的模式
            0 -> {
                val newEntity = SearchHistoryEntity(keyword, System.currentTimeMillis())
                activity.viewModel.insertHistory(newEntity)
            }
            // 匹配历史的模式
            else -> {
                // Matches arrive later through the shared liveData, which SearchInitializer observes,
                // not through the return value.
                activity.viewModel.getMatchedHistory(keyword)
            }
        }
    }
}

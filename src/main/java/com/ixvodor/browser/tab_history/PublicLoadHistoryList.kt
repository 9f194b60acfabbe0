/*
 * Streams all tab history rows into a HistoryFlowCollector; any failure replaces the list with a
 * single default tab.
 */
package com.ixvodor.browser.tab_history

import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.entity.NewTab as newTab

import app.history.collect.HistoryFlowCollector

/**
 * 加载公开模式的历史记录列表
 * @param data 公开标签策略实例
 */
internal suspend fun PublicLoadHistoryList(data: PublicTabHistoryStrategy) {
    // Throwable is caught, so cancelling the collecting coroutine also posts the default list.
    try {
        AppDatabase.get.tabHistoryDao().queryAll()
            .collect(HistoryFlowCollector(data, 11))
    } catch (e: Throwable) {
        // 发生异常时设置默认标签页
        data._tabHistoryList.postValue(mutableListOf(newTab))
    }
}

/*
 * Loads private-mode tab history by collecting the database's query flow into this strategy.
 */
package com.ixvodor.browser.tab_history

import app.history.collect.HistoryFlowCollector
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.entity.NewTab as newTab

internal suspend fun PrivateTabHistoryStrategy.InitPrivateTabHistory() {
    // Any exception from the query or the collection leaves a list holding only the new tab.
    runCatching {
        AppDatabase.get.tabHistoryDao().queryAll(privateMode = true)
            .collect(collector = HistoryFlowCollector(this, 10))
    }.onFailure {
        // 添加newTab
        _tabHistoryList.postValue(mutableListOf(newTab))
    }
}

/*
 * Empties the tab history table, then deletes the snapshot cache of each tab listed beforehand.
 */
package com.ixvodor.browser.tab_history

import com.ixvodor.browser.database.AppDatabase

/**
 * 清空所有公共历史记录的函数
 */
internal suspend fun PublicClearAllHistory(data: PublicTabHistoryStrategy) {
    // Read first, while the paths are still at hand; a null list skips cache cleanup.
    val tabHistoryList = data.tabHistoryList.value
    AppDatabase.get.tabHistoryDao().deleteAll()
    tabHistoryList?.forEach { item ->
        data.deleteCache(item.snapshotPath)
    }
}

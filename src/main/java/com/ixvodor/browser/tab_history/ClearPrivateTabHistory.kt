package com.ixvodor.browser.tab_history

import com.ixvodor.browser.database.AppDatabase

/**
 * 清除私密历史
 */
internal suspend fun PrivateTabHistoryStrategy.ClearPrivateTabHistory(){
    // 获取当前列表
    val list = tabHistoryList.value
    // 清除数据库
    AppDatabase.get.tabHistoryDao().deleteAll(privateMode = true)
    // 清除缓存
    list?.forEach { deleteCache(it.snapshotPath) }
}

/*
 * Stores the tab with a fresh timestamp, then selects it on the main thread.
 */
package com.ixvodor.browser.tab_history

import com.ixvodor.browser.database.entity.TabHistoryEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存并选择公共标签
 * @param entity 标签历史实体
 * @param data 公共标签历史策略
 */
internal suspend fun PublicSaveAndSelectTab(entity: TabHistoryEntity, data: PublicTabHistoryStrategy) {
    // 1. 更新历史记录的时间戳
    val currentTime = System.currentTimeMillis()
    // copy leaves the passed entity unchanged, so only the stored record gets the new time.
    TabHistory.put(entity.copy(createTime = currentTime))

    // 2. 在主线程更新选中的标签
    withContext(Dispatchers.Main) {
        data._selectedTabIndex.value = entity
    }
}

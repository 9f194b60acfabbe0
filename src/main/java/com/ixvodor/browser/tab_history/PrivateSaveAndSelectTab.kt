/*
 * Saves a private tab again with the current time, then marks it selected on the main thread.
 */
package com.ixvodor.browser.tab_history

import com.ixvodor.browser.database.entity.TabHistoryEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存并选择隐私标签
 * @param entity 要保存的标签实体
 * @param data 隐私标签策略实例
 */
internal suspend fun PrivateSaveAndSelectTab(entity: TabHistoryEntity, data: PrivateTabHistoryStrategy) {
    val currentTime = System.currentTimeMillis()
    TabHistory.put(entity.copy(createTime = currentTime))
    withContext(Dispatchers.Main) {
        // The original entity is assigned here, so its createTime differs from the stored copy.
        data._selectedTabIndex.value = entity
    }
}

/*
 * Passes the entity straight to the DAO's update, without changing any field such as createTime.
 */
package com.ixvodor.browser.tab_history

import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.entity.TabHistoryEntity

/**
 * 更新标签历史记录条目
 * @param entity 需要更新的标签历史实体
 */
internal suspend fun UpdateTabHistoryEntry(entity: TabHistoryEntity) {
    AppDatabase.get.tabHistoryDao().update(entity)
}

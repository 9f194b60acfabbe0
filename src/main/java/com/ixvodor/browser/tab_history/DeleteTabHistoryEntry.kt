/*
 * Deletes one tab history record, found by the entity's id alone.
 */
package com.ixvodor.browser.tab_history

import com.ixvodor.browser.database.entity.TabHistoryEntity

/**
 * 删除指定的标签历史记录项
 * @param entity 要删除的标签实体
 */
internal suspend fun DeleteTabHistoryEntry(entity: TabHistoryEntity) {
    TabHistory.delete(entity.id)
}

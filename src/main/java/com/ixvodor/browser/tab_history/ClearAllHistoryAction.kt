package com.ixvodor.browser.tab_history

/**
 * 处理清除所有历史记录的操作。
 *
 * @param fragment 当前的 TabHistoryActivity 实例
 */
internal suspend fun ClearAllHistoryAction(fragment: TabHistoryActivity) {
    // Clearing is handed entirely to the activity's viewModel.
    fragment.viewModel.clearAllHistory()
}

package com.ixvodor.browser.database.entity

/**
 * One shared non-private home-page tab with no snapshot. Its createTime is fixed once, when this
 * file's top-level values are initialized.
 */
val NewTab = TabHistoryEntity(url = TabHistoryEntity.DEFAULT_TAB_HISTORY, privateMode = false, snapshotPath = "")

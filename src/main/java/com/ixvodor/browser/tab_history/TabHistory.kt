package com.ixvodor.browser.tab_history

import com.ixvodor.base.cst.Global
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.entity.TabHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Holds the selected tab in memory and persists its id in preferences.
 */
object TabHistory {
    private const val KEY = "tab_history_record"

    /**
     * Read from preferences on every access, with 1 passed as the default.
     */
    val id get() = PrefHelper.read(KEY, 1).toInt()

    /**
     * Volatile so a write from one thread is seen by readers on others.
     */
    @Volatile
    var selectTab: TabHistoryEntity? = null
        private set

    /** Set when the tab screen has opened a new tab itself and closed. */
    var autoCreateStartFinish = false

    /** The address of the selected tab; null when no tab is selected. */
    val selectUrl: String? get() = selectTab?.url

    /**
     * Selects the stored tab with [tabId] (the one the tab screen handed back); an unknown id
     * leaves the selection as it is.
     */
    fun selectViaTabHistoryId(tabId: Int) {
        if (selectTab?.id == tabId) return
        runBlocking(Dispatchers.IO) { AppDatabase.get.tabHistoryDao().findTabById(tabId) }?.let(::put)
    }

    /**
     * Does nothing when no tab can be found. Otherwise it selects a copy whose url is "#Home".
     */
    suspend fun goHome() {
        get()?.let {
            put(it.copy(url = "#Home"))
        }
    }

    /**
     * Memory and preferences are updated at once. The database update runs later on
     * Global.coroutineScope.
     */
    fun put(tabHistoryEntity: TabHistoryEntity) {
        selectTab = tabHistoryEntity
        PrefHelper.write(KEY, tabHistoryEntity.id)

        Global.coroutineScope.launch {
            UpdateTabHistoryEntry(tabHistoryEntity)
        }
    }

    fun delete(id: Int) {
        AppDatabase.get.tabHistoryDao().deleteById(id)
    }

    /**
     * Returns the cached tab first. A null database result is not cached, so the lookup repeats on
     * the next call.
     */
    suspend fun get(): TabHistoryEntity? {
        if (selectTab != null) return selectTab

        selectTab = AppDatabase.get.tabHistoryDao().findTabById(id)

        return selectTab
    }
}

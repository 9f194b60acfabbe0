/*
 * Tab history strategy for the private side. It keeps the tab list and selected tab in LiveData
 * and turns each user action into IO coroutines on the owning view model's scope. Nothing in this
 * class writes the two internal LiveData fields; the top-level functions it launches receive the
 * strategy itself and can reach them. removeTab reads the current list to decide between opening a
 * new tab and selecting another. clearAllHistory clears first and then opens a new tab.
 */
package com.ixvodor.browser.tab_history

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvodor.browser.database.entity.TabHistoryEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The parameter is the view model itself. The androidx viewModelScope extension on it ties every
 * coroutine below to that view model, so unfinished IO work is cancelled when it is cleared.
 */
class PrivateTabHistoryStrategy(internal val viewModelScope: TabHistoryViewModel) :
    ITabHistoryStrategy {

    internal val _tabHistoryList = MutableLiveData<List<TabHistoryEntity>>()
    internal val _selectedTabIndex = MutableLiveData<TabHistoryEntity>()
    override val tabHistoryList: LiveData<List<TabHistoryEntity>> = _tabHistoryList
    override val selectedTab: MutableLiveData<TabHistoryEntity> = _selectedTabIndex

    init {
        // Starts on construction; until the list LiveData gets a value, removeTab returns at once.
        viewModelScope.viewModelScope.launch(Dispatchers.IO) {
            this@PrivateTabHistoryStrategy.InitPrivateTabHistory()
        }
    }

    /**
     * Builds a new scaffold from three fixed colors on every read.
     */
    override val tabHistoryScaffold: TabHistoryScaffold
        get() {
            return TabHistoryScaffold(
                Color.parseColor("#222222"),
                Color.parseColor("#111111"),
                Color.parseColor("#111111")
            )
        }


    override fun newTab() {
        viewModelScope.viewModelScope.launch(Dispatchers.IO) {
            PrivateNewTabAndGoHome(this@PrivateTabHistoryStrategy)
        }
    }

    /**
     * Works on a copy, so the LiveData is not changed here. For example, with [A, B, C], removing
     * C leaves [A, B] and B is saved and selected. Removing the only tab leaves an empty list, and
     * newTab opens a fresh one.
     */
    override fun removeTab(targetTab: TabHistoryEntity) {
        val list = tabHistoryList.value?.toMutableList() ?: return

        list.remove(targetTab)

        // The snapshot file is deleted on the calling thread, before any coroutine starts.
        deleteCache(targetTab.snapshotPath)

        // The entry deletion and the follow-up below run in separate IO coroutines, so neither
        // waits for the other.
        viewModelScope.viewModelScope.launch(Dispatchers.IO) {
            DeleteTabHistoryEntry(targetTab)
        }

        if (list.isEmpty()) {
            newTab()
        } else {
            val entity = list.last()
            viewModelScope.viewModelScope.launch(Dispatchers.IO) {
                PrivateSaveAndSelectTab(entity, this@PrivateTabHistoryStrategy)
            }
        }
    }

    /**
     * Clearing and the new tab run in one coroutine, the new tab after the clearing.
     */
    override fun clearAllHistory() {
        viewModelScope.viewModelScope.launch(Dispatchers.IO) {
            this@PrivateTabHistoryStrategy.ClearPrivateTabHistory()
            PrivateNewTabAndGoHome(this@PrivateTabHistoryStrategy)
        }
    }

    /**
     * Only an existing regular file is deleted; a missing path or a directory is skipped, and the
     * delete result is ignored.
     */
    override fun deleteCache(path: String) {
        val snapshotFile = File(path)
        if (snapshotFile.isFile) {
            snapshotFile.delete()
        }
    }

}

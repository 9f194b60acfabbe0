/*
 * Tab history strategy for the public side. It has the same shape as the private one but its own
 * loader, clearing and deletion functions and a light scaffold. init launches
 * PublicLoadHistoryList on the view model's scope. Every action runs as an IO coroutine that is
 * cancelled with the view model. removeTab picks the next tab from a copy of the current list.
 * clearAllHistory runs clearing and the new tab in order.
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

class PublicTabHistoryStrategy(internal val viewModel: TabHistoryViewModel) : ITabHistoryStrategy {

    internal val _tabHistoryList = MutableLiveData<List<TabHistoryEntity>>()
    internal val _selectedTabIndex = MutableLiveData<TabHistoryEntity>()
    override val tabHistoryList: LiveData<List<TabHistoryEntity>> = _tabHistoryList
    override val selectedTab: MutableLiveData<TabHistoryEntity> = _selectedTabIndex

    init {
        // Until the list LiveData has a value, removeTab returns without doing anything.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PublicLoadHistoryList(this@PublicTabHistoryStrategy)
        }
    }

    override val tabHistoryScaffold: TabHistoryScaffold
        get() {
            return TabHistoryScaffold(
                Color.WHITE,
                Color.WHITE,
                Color.parseColor("#222222")
            )
        }

    override fun newTab() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PublicNewTabAndGoHome(this@PublicTabHistoryStrategy)
        }
    }

    /**
     * Uses a copy of the current list. If the list is empty after removal, a new tab is opened;
     * otherwise the last remaining tab is saved and selected. For example, removing B from [A, B]
     * selects A.
     */
    override fun removeTab(targetTab: TabHistoryEntity) {
        val list = tabHistoryList.value?.toMutableList() ?: return

        list.remove(targetTab)

        deleteCache(targetTab.snapshotPath)

        // This deletion and the selection or new tab below are separate coroutines with no
        // ordering between them.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            DeleteTabHistoryEntryPublic(targetTab)
        }

        if (list.isEmpty()) {
            newTab()
        } else {
            val entity = list.last()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                PublicSaveAndSelectTab(entity, this@PublicTabHistoryStrategy)
            }
        }
    }

    /**
     * Clearing and the new tab run in one coroutine, the new tab after the clearing.
     */
    override fun clearAllHistory() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PublicClearAllHistory(this@PublicTabHistoryStrategy)
            PublicNewTabAndGoHome(this@PublicTabHistoryStrategy)
        }
    }

    /**
     * Skips paths that are missing or not regular files, and does not check whether the delete
     * succeeded.
     */
    override fun deleteCache(path: String) {
        val snapshotFile = File(path)
        if (snapshotFile.isFile) {
            snapshotFile.delete()
        }
    }
}

/*
 * Describes what a tab history source gives its screens: an observable list to render, a selection
 * both sides can set, and operations that change the history.
 */
package com.ixvodor.browser.tab_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvodor.browser.database.entity.TabHistoryEntity

interface ITabHistoryStrategy {
    val tabHistoryList:LiveData<List<TabHistoryEntity>>
    val selectedTab:MutableLiveData<TabHistoryEntity>
    fun removeTab(targetTab:TabHistoryEntity)
    fun clearAllHistory()
    fun deleteCache(path:String)
    fun newTab()
    val tabHistoryScaffold:TabHistoryScaffold
}

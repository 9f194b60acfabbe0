/*
 * Holds state for the main screen: a search entry that other code can post, and the fixed bottom
 * tabs. On creation it starts DeviceIdSources on the IO dispatcher.
 */
package com.ixvodor.browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvodor.base.compose.router.Screen
import com.ixvodor.browser.database.entity.TabHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tasks.DeviceIdSources

class MainViewModel : ViewModel() {

    /**
     * Public and mutable, so writers post through this field while observers use initSearch.
     */
    @JvmField
    val _initSearch = MutableLiveData<TabHistoryEntity>()
    val initSearch: LiveData<TabHistoryEntity> = _initSearch

    /**
     * The list order sets the tab order, with Home first and then News.
     */
    val bottomNavigatorBarItems: List<MainNavigationItem> = listOf(
        MainNavigationItem(
            R.drawable.ic_home,
            label = "Home",
            route = Screen.Home.route,
            eventName = "home_tab_click"
        ),
        MainNavigationItem(
            R.drawable.ic_navigation_news,
            label = "News",
            route = Screen.News.route,
            eventName = "news_tab_click"
        )
    )

    init {
        // DeviceIdSources is the coroutine body and receives this view model; the work is
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO, block = DeviceIdSources(this@MainViewModel))
    }
}

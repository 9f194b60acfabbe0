/*
 * Acts as the tab-history strategy by forwarding every property and operation to whichever of two
 * strategies is current. get maps a visitor mode to its strategy, and onVisitorModeChanged swaps
 * the current one. Forwarding happens at each access, so the same call can reach different
 * strategies before and after a mode switch.
 */
package com.ixvodor.browser.tab_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixvodor.browser.database.entity.TabHistoryEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TabHistoryViewModel : ViewModel() ,ITabHistoryStrategy {

    val navigatHomeLiveData: MutableLiveData<Unit> = MutableLiveData()

    val visitorMode: MutableStateFlow<VisitorMode> = MutableStateFlow(PublicMode)

    /**
     * Both strategies live as long as this ViewModel, so switching modes swaps between them
     * instead of rebuilding one.
     */
    val publicTabHistoryStrategy: PublicTabHistoryStrategy = PublicTabHistoryStrategy(this)

    val privateTabHistoryStrategy: PrivateTabHistoryStrategy = PrivateTabHistoryStrategy(this)

    /**
     * Must stay declared after the two strategies, which get reads during initialisation. As a JVM
     * field, Java code can assign it directly.
     */
    @JvmField
    var iTabHistoryStrategy: ITabHistoryStrategy = get(PublicMode)

    /**
     * The when has no else branch, so it compiles only while these branches cover every
     * VisitorMode subtype.
     */
    operator fun get(visitorMode: VisitorMode): ITabHistoryStrategy = when(visitorMode){
        PublicMode -> publicTabHistoryStrategy
        PrivateMode -> privateTabHistoryStrategy
    }

    /**
     * Observers keep the LiveData they got, so one attached before a mode switch still follows the
     * earlier strategy's list.
     */
    override val tabHistoryList: LiveData<List<TabHistoryEntity>>
        get() = iTabHistoryStrategy.tabHistoryList

    override val selectedTab: MutableLiveData<TabHistoryEntity>
        get() = iTabHistoryStrategy.selectedTab

    override val tabHistoryScaffold: TabHistoryScaffold
        get() = iTabHistoryStrategy.tabHistoryScaffold

    /** Follows the mode picked on the tab screen: the list, selection and colours become its strategy's. */
    fun onVisitorModeChanged(mode: VisitorMode) {
        iTabHistoryStrategy = get(mode)
    }

    override fun newTab() {
        iTabHistoryStrategy.newTab()
    }

    override fun removeTab(targetTab: TabHistoryEntity) {
        iTabHistoryStrategy.removeTab(targetTab)
    }

    override fun clearAllHistory() {
        iTabHistoryStrategy.clearAllHistory()
    }

    override fun deleteCache(path:String) {
        iTabHistoryStrategy.deleteCache(path)
    }

    init {
        // Cancelled when the ViewModel is cleared; it starts after every property above has been
        // initialised.
        viewModelScope.launch(Dispatchers.IO) {
            collectVisitorMode()
        }
    }


}

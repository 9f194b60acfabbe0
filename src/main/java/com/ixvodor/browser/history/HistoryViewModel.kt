/*
 * Holds the history list for the screen. Every storage call runs on the IO dispatcher inside
 * viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
package com.ixvodor.browser.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.collect.deleteHistoryByUrl
import app.history.collect.insertHistory
import app.history.collect.loadHistory
import com.ixvodor.browser.database.entity.HistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryViewModel : ViewModel() {


    @JvmField
    val _historyList = MutableLiveData<List<HistoryEntity>>()

    val historyList: LiveData<List<HistoryEntity>> = _historyList

    init {
        // Loading starts as soon as the ViewModel is created, and the loader is handed this
        // ViewModel.
        viewModelScope.launch(Dispatchers.IO) { loadHistory(this@HistoryViewModel) }
    }


    fun insertHistory(historyEntity: HistoryEntity) {
        viewModelScope.launch(Dispatchers.IO) { app.history.collect.insertHistory(historyEntity) }
    }

    fun removeByUrl(url: String) {
        viewModelScope.launch(Dispatchers.IO) { deleteHistoryByUrl(url) }
    }
}

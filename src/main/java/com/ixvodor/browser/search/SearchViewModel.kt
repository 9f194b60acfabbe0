/*
 * Keeps search history for the search screen, reading and writing it through the app database's
 * search history DAO. Each call runs on an IO coroutine that is cancelled with the ViewModel. Both
 * queries post into the single shared liveData, so an observer cannot tell a full list from a
 * matched one. Insert and delete post nothing.
 */
package com.ixvodor.browser.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.entity.SearchHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 搜索界面的ViewModel类
 */
class SearchViewModel : ViewModel() {

    val liveData = MutableLiveData<ArrayList<SearchHistoryEntity>>()

    /**
     * 删除历史记录的协程接口
     */
    fun deleteHistory(entity: SearchHistoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.get.searchHistoryDao().delete(entity)
        }
    }

    /**
     * 取出全部历史记录的协程接口
     */
    fun getAllHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            val temp = AppDatabase.get.searchHistoryDao().queryAll()
            val histories = arrayListOf<SearchHistoryEntity>().apply {
                // A null DAO result becomes an empty list, so observers always receive a non-null
                // list.
                addAll(temp.orEmpty())
            }
            // postValue is used because this runs off the main thread; the value is delivered
            // later on the main thread.
            liveData.postValue(histories)
        }
    }

    /**
     * 取出匹配的历史记录的协程接口
     */
    fun getMatchedHistory(words: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val temp = AppDatabase.get.searchHistoryDao().queryByWords(words)
            val histories = arrayListOf<SearchHistoryEntity>().apply {
                addAll(temp.orEmpty())
            }
            liveData.postValue(histories)
        }
    }

    /**
     * 插入历史记录的协程接口
     */
    fun insertHistory(entity: SearchHistoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.get.searchHistoryDao().insert(entity)
        }
    }
}

/*
 * Holds the bookmark list for the screen and runs every bookmark write on the IO dispatcher. On
 * creation it collects the DAO's flow and posts each emission to LiveData; the write methods never
 * touch the list, so changes appear only when that flow emits again.
 */
package com.ixvodor.browser.bookmark

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvodor.browser.database.AppDb
import com.ixvodor.browser.database.entity.BookmarksEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookmarksViewModel : ViewModel() {

    private var createT:Long = 0
    internal val _bookmarksList = MutableLiveData<List<BookmarksEntity>>()
    val bookmarksList: LiveData<List<BookmarksEntity>> = _bookmarksList
    init {
        viewModelScope.launch(Dispatchers.IO) {
            AppDb.get.bookmarks().getEntityByDESCAsFlow().collect{
                // postValue because collection runs off the main thread; rapid emissions may be
                // merged so observers see only the latest list.
                _bookmarksList.postValue(it)
            }
        }
    }

    fun insertBookmark(bookmarksEntity: BookmarksEntity){
        viewModelScope.launch(Dispatchers.IO) {
            AppDb.get.bookmarks().insertEntity(bookmarksEntity)
        }
    }

    fun removeByUrl(bookmarksEntity: BookmarksEntity){
        viewModelScope.launch(Dispatchers.IO) {
            AppDb.get.bookmarks().removeByUrls( listOf(bookmarksEntity))
        }
    }

    fun updateBookmark(bookmarksEntity: BookmarksEntity){
        viewModelScope.launch(Dispatchers.IO) {
            AppDb.get.bookmarks().updateEntity( bookmarksEntity)
        }
    }

}

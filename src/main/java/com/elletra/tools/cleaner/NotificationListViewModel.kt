/*
 * Holds the notification list that the fragment observes, fills it from a polling coroutine and
 * starts the bulk delete.
 */
package com.elletra.tools.cleaner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvodor.base.service.NtfCleanEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationListViewModel : ViewModel() {
    internal val _notificationList = MutableLiveData<List<NtfCleanEntity>>()
    val notificationList: LiveData<List<NtfCleanEntity>> = _notificationList

     var canCheck = true
    init {
        // Launched on the IO dispatcher when the ViewModel is created and handed this instance.
        // viewModelScope cancels it when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO,block = NotificationPollingCoroutine(this@NotificationListViewModel))
    }

    fun clearAll(){
        viewModelScope.launch(Dispatchers.IO,block = DeleteAllNotificationsCoroutine(2))
    }

}

/*
 * Loads the app rows once on the IO dispatcher when the ViewModel is created and publishes them
 * with postValue, since it runs off the main thread. Any failure publishes an empty list instead.
 */
package com.elletra.tools.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationSettingViewModel : ViewModel() {
    private val _settings = MutableLiveData<List<AppInterceptStatus>>()
    val settings: LiveData<List<AppInterceptStatus>> = _settings

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _settings.postValue(NotificationInterceptHelper.getAllAppInterceptStatus())
            } catch (error: Throwable) {
                _settings.postValue(arrayListOf())
            }
        }
    }
}

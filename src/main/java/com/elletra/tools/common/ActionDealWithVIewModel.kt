package com.elletra.tools.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The tool host's state: "animating", "content", "ad", "complete", "dissuade" or "goRecommend".
 */
class ActionDealWithVIewModel : ViewModel() {
    internal val _actionState = MutableLiveData<String>()

    /** The host's current state. */
    val actionState: LiveData<String> get() = _actionState

    /** Sets [state] on the main thread; callable from any thread (the hosts' timers tick on their own). */
    fun updateActionState(state: String) {
        viewModelScope.launch { actionStateUpdater(this@ActionDealWithVIewModel, state) }
    }
}

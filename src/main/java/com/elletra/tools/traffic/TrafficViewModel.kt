/*
 * Exposes TrafficInfoEntity updates as LiveData. getTrafficData starts a coroutine in
 * viewModelScope on the main thread, which builds a TrafficFlowCollector over this model and calls
 * collectFlow. That coroutine is cancelled when the model is cleared.
 */
package com.elletra.tools.traffic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvodor.base.net.TrafficInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrafficViewModel : ViewModel() {
    internal val _trafficLiveData = MutableLiveData<TrafficInfoEntity>()
    val trafficLiveData: MutableLiveData<TrafficInfoEntity>
        get() = _trafficLiveData

    fun getTrafficData() {
        viewModelScope.launch(Dispatchers.Main) {
            TrafficFlowCollector(this@TrafficViewModel).collectFlow()
        }
    }
}

/*
 * Suspends while relaying each traffic flow value into the view model's LiveData through
 * postValue.
 */
package com.elletra.tools.traffic

import com.ixvodor.base.net.TrafficListenManager

class TrafficFlowCollector(val viewModel: TrafficViewModel) {

    suspend fun collectFlow() {
        TrafficListenManager.getFlow().collect { viewModel.trafficLiveData.postValue(it) }
    }
}

/*
 * Keeps the process screen's state in StateFlows: the running-app lists, a memory-usage snapshot
 * and an Int snack-bar state. getProgress first re-emits the cached memory figures with resetPoint
 * true, then waits, reads fresh totals from MemoryInfoUtils, caches them and emits them with
 * resetPoint false. Loading, refreshing and stop-monitoring of apps are handed to coroutine
 * helpers that receive this ViewModel and run on the IO dispatcher. The monitor's Job is kept so
 * onCleared can cancel it.
 */
package com.elletra.tools.process

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elletra.tools.process.bean.RunningAppInfo
import com.elletra.tools.process.utils.MemoryInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.process.LoadRunningAppsCoroutine
import ui.process.RefreshRunningAppsCoroutine
import ui.process.StopAppsMonitorCoroutine
import kotlin.math.round

class ProcessViewModel : ViewModel() {

    val _runningAppList = MutableStateFlow(listOf<RunningAppInfo>())
    val runningAppList = _runningAppList.asStateFlow()

    val _sumRunningAppList = MutableStateFlow(listOf<RunningAppInfo>())
    val sumRunningAppList = _sumRunningAppList.asStateFlow()

    private val _progressFlow =
        MutableStateFlow(ProgressData(0L, 0L, 0f, "",true))
    val progressFlow = _progressFlow.asStateFlow()

    val _snackBarState = MutableStateFlow(0)
    val snackBarState = _snackBarState.asStateFlow()

    val initRunningAppList = ArrayList<RunningAppInfo>()
    val stopRunningAppList = mutableListOf<RunningAppInfo>()
    data class ProgressData(
        val totalMem: Long,
        val useMem: Long,
        val useValues: Float,
        val useText: String,
        val resetPoint:Boolean = false
    );

    var totalMem = 0L;
    var useMem = 0L;
    var useValues = 0f;
    var useStrValue = ""
    fun getProgress() {
        viewModelScope.launch {
           _progressFlow.value =
                ProgressData(totalMem, useMem, useValues, useStrValue,true)
            // totalMem is still zero until the first reading completes, so that first pass waits 6
            // s and later passes wait 1 s.
            if (totalMem == 0L) {
                // 初次给定较长的时间
                delay(6000)
            } else {
                delay(1000)
            }

            val (total, use) = MemoryInfoUtils.getMemoryInfo();
            // The ratio is rounded to one decimal. For example, use 3 of total 8 gives 0.375 × 10
            // = 3.75, which rounds to 4, giving 0.4.
            val useValue = round(use.toFloat() / total.toFloat() * 10) / 10f;
            val useStr = use.toFloat() / total.toFloat() * 100
            // The text form is the percentage with one decimal, e.g. 37.5%.
            val useStrValue = String.format("%.1f%%", useStr)
            totalMem = total;
            this@ProcessViewModel.useMem = use;
            useValues = useValue;
            this@ProcessViewModel.useStrValue = useStrValue
            _progressFlow.value =
                ProgressData(total, use, useValue, useStrValue)
        }
    }


    fun getRunningApps() {
        viewModelScope.launch(Dispatchers.IO) {
            LoadRunningAppsCoroutine(
                viewModel = this@ProcessViewModel,
            ).invoke()
        }
    }
    var scope: Job? = null
    fun listenerRunningApp() {
        scope =  viewModelScope.launch(Dispatchers.IO) {
            StopAppsMonitorCoroutine(this@ProcessViewModel).run(this)
        }

    }
    override fun onCleared() {
        super.onCleared()
        stopRunningAppList.clear()
        // Only the monitor Job is cancelled here by hand. The other launches run in
        // viewModelScope, which is cancelled when the ViewModel is cleared.
        scope?.cancel()
    }
    fun updateRunningApps() {
        viewModelScope.launch(Dispatchers.IO){
            delay(3000)
            RefreshRunningAppsCoroutine(this@ProcessViewModel).run()
        }
    }
}

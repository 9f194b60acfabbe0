/*
 * Gathers device details for the device screen: RAM and storage usage, CPU details and sensor
 * data. Each kind is published through its own LiveData. Values are read from DeviceInfoHelper.
 * getSateInfo runs on the IO dispatcher and posts its list, while getCpuInfo runs on
 * viewModelScope's main dispatcher and sets its value directly. Sensor loading is passed to
 * SensorInfoLoader, which receives this view model.
 */
package com.elletra.tools.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvodor.tools.R
import com.elletra.tools.device.bean.CpuInfoEntity
import com.elletra.tools.device.bean.SensorInfoEntity
import com.elletra.tools.device.bean.StateInfoEntity
import com.elletra.tools.device.utils.DeviceInfoHelper
import com.elletra.tools.device.utils.formatSize
import app.device.callbacks.SensorInfoLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceViewModel : ViewModel() {
    internal val _stateInfoLiveData = MutableLiveData<ArrayList<StateInfoEntity>>()
    /**
     * The public getter returns the same MutableLiveData as the backing field, so observers get a
     * writable object.
     */
    val stateInfoLiveData: MutableLiveData<ArrayList<StateInfoEntity>>
        get() = _stateInfoLiveData

    internal val _sensorInfoLiveData = MutableLiveData<ArrayList<SensorInfoEntity>>()
    val sensorInfoLiveData: MutableLiveData<ArrayList<SensorInfoEntity>>
        get() = _sensorInfoLiveData

    internal val _cpuInfoLiveData = MutableLiveData<ArrayList<CpuInfoEntity>>()
    val cpuInfoLiveData: MutableLiveData<ArrayList<CpuInfoEntity>>
        get() = _cpuInfoLiveData

    val cpuCores: String
        get() = "${DeviceInfoHelper.cpuCores}"

    val cpuFrequency: String
        get() {
            // A null frequency is shown as "-- MHz".
            return "${DeviceInfoHelper.cpuFrequency ?: "--"} MHz"
        }

    val cpuModel: String
        get() {
            return DeviceInfoHelper.cpuHardware
        }

    fun getCpuInfo() {
        viewModelScope.launch {
            // The main dispatcher allows assigning value directly. The three rows appear in this
            // order: CPU, Cores, Frequency.
            _cpuInfoLiveData.value = arrayListOf(
                CpuInfoEntity(type = "CPU", descInfo = cpuModel),
                CpuInfoEntity(type = "Cores", descInfo = cpuCores),
                CpuInfoEntity(type = "Frequency", descInfo = cpuFrequency)
            )
        }
    }

    /**
     * Returns the helper's pair unchanged as (first, second), plus a "first / second" label built
     * with formatSize. Unlike getRamUsage, no subtraction is done.
     */
    fun getDiskUsage(): Triple<Long, Long, String> {
        var sizeInfo: Pair<Long, Long>
        // also only copies the helper's pair into sizeInfo, so the helper is read once.
        DeviceInfoHelper.diskSizeInfo.also {
            sizeInfo = it
        }
        val mSize = sizeInfo.first.formatSize()
        val rSize = sizeInfo.second.formatSize()
        return Triple<Long, Long, String>(
            sizeInfo.first,
            sizeInfo.second,
            "$mSize / $rSize"
        )
    }

    /**
     * Treats the first value as the remainder: usage is second minus first. For example, (2_000,
     * 8_000) gives usage 6_000 and total 8_000, and the label formats that usage over the total.
     */
    fun getRamUsage(): Triple<Long, Long, String> {
        var sizeInfo: Pair<Long, Long>
        DeviceInfoHelper.memorySizeInfo.also {
            sizeInfo = it
        }
        val mSize = (sizeInfo.second - sizeInfo.first).formatSize()
        val rSize = sizeInfo.second.formatSize()
        return Triple<Long, Long, String>(
            sizeInfo.second - sizeInfo.first,
            sizeInfo.second,
            "$mSize / $rSize"
        )
    }

    val phoneModel: String
        get() {
            return DeviceInfoHelper.deviceModelManufacturer
        }

    val phoneVersion: String
        get() {
            return DeviceInfoHelper.androidVersion
        }

    fun getSateInfo() {
        // Runs on the IO dispatcher, so the result has to be delivered with postValue rather than
        // by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val ram = getRamUsage()
            val disk = getDiskUsage()
            // The RAM row comes before the Storage row, and that fixes their order in
            // StateInfoAdapter.
            _stateInfoLiveData.postValue(
                arrayListOf(
                    StateInfoEntity(
                        icon = R.drawable.ic_state_ram,
                        stateName = "RAM",
                        showUsage = ram.third,
                        usageSize = ram.first,
                        totalSize = ram.second
                    ),
                    StateInfoEntity(
                        icon = R.drawable.ic_state_storage,
                        stateName = "Storage",
                        showUsage = disk.third,
                        usageSize = disk.first,
                        totalSize = disk.second
                    )
                )
            )
        }
    }

    fun getSensorInfo() {
        viewModelScope.launch { SensorInfoLoader(this@DeviceViewModel)() }
    }

    data class SensorInfo(val name: String, val desc: String)

}

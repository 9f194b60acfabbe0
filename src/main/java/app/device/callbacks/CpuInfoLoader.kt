/*
 * Builds a three-row list of CPU label/value pairs and publishes it through the model's
 * _cpuInfoLiveData for observers. The labels come from string resources read through Global.cxt,
 * and the values come from the view model's cpuModel, cpuCores and cpuFrequency.
 */
package app.device.callbacks

import com.ixvodor.base.cst.Global
import com.ixvodor.tools.R
import com.elletra.tools.device.DeviceViewModel
import com.elletra.tools.device.bean.CpuInfoEntity

/**
 * CPU信息加载器
 * 
 * 负责异步加载CPU相关信息，包括型号、核心数和频率
 * 将加载的信息实体列表推送到LiveData供UI观察使用
 *
 * @param model 设备信息ViewModel，用于更新CPU信息状态
 */
internal class CpuInfoLoader(private val model: DeviceViewModel) {
    /**
     * 执行CPU信息加载操作
     * 
     * 从ViewModel获取CPU相关信息，构建CPU信息实体列表
     * 包括CPU型号、核心数量、频率等硬件信息
     * 将信息列表推送到LiveData供UI观察使用
     */
    suspend operator fun invoke(){
        val list = arrayListOf<CpuInfoEntity>()
        list.add(CpuInfoEntity(Global.cxt.getString(R.string.device_phone_cpu_model), model.cpuModel))
        list.add(CpuInfoEntity(Global.cxt.getString(R.string.device_phone_cpu_cores), model.cpuCores))
        list.add(CpuInfoEntity(Global.cxt.getString(R.string.device_phone_cpu_frequency), model.cpuFrequency))
        // postValue can be called off the main thread, and LiveData delivers the list there; if
        // several posts land before delivery, observers see only the last one.
        model._cpuInfoLiveData.postValue(list)
    }
}

/*
 * Turns each key/value entry of DeviceInfoHelper.isSupportSensors into a SensorInfoEntity and
 * posts the resulting list through the model's _sensorInfoLiveData.
 */
package app.device.callbacks

import com.elletra.tools.device.DeviceViewModel
import com.elletra.tools.device.bean.SensorInfoEntity
import com.elletra.tools.device.utils.DeviceInfoHelper

/**
 * 传感器信息加载器
 * 
 * 负责异步检测设备支持的传感器信息
 * 将传感器检测结果实体列表推送到LiveData供UI观察使用
 *
 * @param model 设备信息ViewModel，用于更新传感器信息状态
 */
internal class SensorInfoLoader(private val model: DeviceViewModel) {
    /**
     * 执行传感器信息加载操作
     * 
     * 遍历DeviceInfoHelper检测到的传感器支持信息
     * 将信息列表推送到LiveData供UI观察使用
     */
    suspend operator fun invoke(){
        val list = arrayListOf<SensorInfoEntity>()
        // Rows keep the map's iteration order, and an empty map still posts an empty list.
        DeviceInfoHelper.isSupportSensors.forEach { entry->
            list.add(SensorInfoEntity(entry.key, entry.value))
        }
        model._sensorInfoLiveData.postValue(list)
    }
}

/*
 * Builds a two-row list, RAM first and then Storage, and posts it through _stateInfoLiveData. Each
 * row pairs an icon and a label with the first, second and third values returned by getRamUsage or
 * getDiskUsage on the view model.
 */
package app.device.callbacks

import com.ixvodor.tools.R
import com.elletra.tools.device.DeviceViewModel
import com.elletra.tools.device.bean.StateInfoEntity

/**
 * 状态信息加载器
 * 
 * 负责异步加载RAM和磁盘使用状态信息
 *
 * @param model 设备信息ViewModel，用于更新状态信息LiveData
 */
internal class StateInfoLoader(private val model: DeviceViewModel) {
    /**
     * 执行状态信息加载操作
     * 
     * 从ViewModel获取RAM和磁盘使用情况
     * 将信息列表推送到LiveData供UI观察使用
     */
    suspend operator fun invoke(){
        val list = arrayListOf<StateInfoEntity>()
        // The three usage values are passed to StateInfoEntity by position, so their order must
        // match its constructor.
        model.getRamUsage().let { it ->
            list.add(StateInfoEntity(R.drawable.ic_device_state_ram_icon, "RAM", it.first, it.second, it.third))
        }
        model.getDiskUsage().let { it ->
            list.add(StateInfoEntity(R.drawable.ic_device_state_disk_icon, "Storage", it.first, it.second, it.third))
        }
        model._stateInfoLiveData.postValue(list)
    }
}

/*
 * Serves as the observer callback for a state entity list. It shows the list in the fragment's
 * stateRecycler as a vertical linear list backed by a new StateInfoAdapter, replacing any adapter
 * set before.
 */
package app.device.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import com.elletra.tools.device.DeviceFragment
import com.elletra.tools.device.adapter.StateInfoAdapter
import com.elletra.tools.device.bean.StateInfoEntity

/**
 * 状态列表绑定器回调
 * 
 * 处理状态列表数据的UI绑定逻辑
 * 包括RecyclerView适配器设置、布局管理和固定大小设置
 *
 * @param fragment 设备信息Fragment实例，用于访问视图绑定和上下文
 */
internal class StateListBinder(private val fragment: DeviceFragment) : (ArrayList<StateInfoEntity>) -> Unit {
    /**
     * 执行状态列表数据绑定
     * 
     * 将状态信息列表绑定到RecyclerView，设置适配器和布局管理器
     * 
     * @param list 状态信息列表数据
     */
    override fun invoke(list: ArrayList<StateInfoEntity>) {
        // When the binding is null, the call does nothing, so the list is dropped.
        fragment.binding?.apply {
            stateRecycler.run {
                adapter = StateInfoAdapter(list)
                layoutManager = LinearLayoutManager(fragment.requireContext())
                // Tells RecyclerView that adapter updates will not resize the view itself.
                setHasFixedSize(true)
            }
        }
    }
}

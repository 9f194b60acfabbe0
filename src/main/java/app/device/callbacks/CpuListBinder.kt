/*
 * Serves as the observer callback for a CPU entity list. Each call puts a new CpuAdapter over the
 * list into the fragment's cpuRecycler, with a two-column grid and a spacing decoration.
 */
package app.device.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import com.ixvodor.base.common.SimpleRectItemDecoration
import com.ixvodor.base.ext.dp
import com.elletra.tools.device.DeviceFragment
import com.elletra.tools.device.adapter.CpuAdapter
import com.elletra.tools.device.bean.CpuInfoEntity

/**
 * CPU列表绑定器回调
 * 
 * 处理CPU列表数据的UI绑定逻辑
 * 包括RecyclerView适配器设置、布局管理、列表项装饰和固定大小设置
 *
 * @param fragment 设备信息Fragment实例，用于访问视图绑定和上下文
 */
internal class CpuListBinder(private val fragment: DeviceFragment) : (ArrayList<CpuInfoEntity>) -> Unit {
    /**
     * 执行CPU列表数据绑定
     * 
     * 将CPU信息列表绑定到RecyclerView，设置适配器、两列网格布局
     * 同时添加列表项间距装饰
     * 
     * @param list CPU信息列表数据
     */
    override fun invoke(list: ArrayList<CpuInfoEntity>) {
        // If the binding is null, nothing happens and the list is dropped.
        fragment.binding?.apply {
            cpuRecycler.run {
                adapter = CpuAdapter(list)
                // With two columns, the three entries from the CPU loader fill two rows: two items
                // on the first row and one on the second.
                layoutManager = GridLayoutManager(fragment.requireContext(), 2)
                addItemDecoration(SimpleRectItemDecoration(12.dp, 8.dp))
                setHasFixedSize(true)
            }
        }
    }
}

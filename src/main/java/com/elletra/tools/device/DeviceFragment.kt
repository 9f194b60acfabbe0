/*
 * Shows the device information screen. The view model's three LiveData lists (state, sensor and
 * CPU) feed three RecyclerViews, and the system version and model text fields are filled in.
 * Page-show and back-key events are logged whenever a "source" argument is present. initData
 * registers all three observers before it starts the three loads, so each result reaches an
 * observer that is already attached.
 */
package com.elletra.tools.device

import android.view.View
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.base.BaseVmFragment
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.databinding.FragmentDeviceLayoutBinding
import com.elletra.tools.common.OnKeyBacklistener
import app.device.callbacks.StateClickAction
import com.elletra.tools.device.adapter.CpuAdapter
import com.elletra.tools.device.adapter.SensorsAdapter
import com.elletra.tools.device.adapter.StateInfoAdapter

class DeviceFragment : BaseVmFragment<DeviceViewModel, FragmentDeviceLayoutBinding>(),OnKeyBacklistener  {
    private val vm: DeviceViewModel by lazy { getViewModel<DeviceViewModel>() }

    override fun initData() {
        // Each emission builds a new adapter from the whole list and replaces the old one instead
        // of updating it.
        vm.stateInfoLiveData.observe(this) {
            binding?.stateRecycler?.adapter = StateInfoAdapter(it)
        }
        vm.sensorInfoLiveData.observe(this) {
            binding?.sensorRecycler?.adapter = SensorsAdapter(it)
        }
        vm.cpuInfoLiveData.observe(this) {
            binding?.cpuRecycler?.adapter = CpuAdapter(it)
        }
        vm.getSateInfo()
        vm.getSensorInfo()
        vm.getCpuInfo()
    }

    override fun initView(view: View) {
        // No event is logged when the arguments or the "source" string are missing.
        arguments?.getString("source")?.let {
            IEventLoggerManager.get().firebaseEvent("device_page_show", "source" to it)
        }
        binding?.run {
            phoneSystemTv.text = vm.phoneVersion
            phoneModelTv.text = vm.phoneModel

            // Clicks on the button container are debounced and then handed to StateClickAction,
            // which is given this fragment.
            flBtnContainer.clickWithDebounce(action = StateClickAction(this@DeviceFragment))
        }
    }

    // Back key: logs the event together with the page source
    override fun invoke() {
        arguments?.getString("source")?.let {
            IEventLoggerManager.get().firebaseEvent("device_back_click", "source" to it)
        }
    }


}

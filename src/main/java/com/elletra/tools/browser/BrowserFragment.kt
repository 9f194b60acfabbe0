/*
 * Hosts the browser data clearing screen: a list of checkable rows backed by BrowserViewModel, and
 * a clear button that is selected while any row is checked. Tapping the button with at least one
 * row checked logs cleaning_show and asks the host activity to animate. onClear marks the screen
 * as cleared, logs completed_show and starts clearing in the fragment's lifecycle scope. Firebase
 * events are also logged in onCreate, and in onDestroy when a source argument is present.
 */
package com.elletra.tools.browser

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvodor.base.common.OnVoidCallBack
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.base.BaseVmFragment
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.databinding.ActivityBrowserDataLayoutBinding
import com.elletra.tools.common.ActionPriorityContentActivity
import com.elletra.tools.common.OnClear
import kotlinx.coroutines.launch
import app.browser.clear.clearDataWithIo

class BrowserFragment : BaseVmFragment<BrowserViewModel, ActivityBrowserDataLayoutBinding>(), OnVoidCallBack,
    OnClear {

    /**
     * Created through ViewModelProvider with this fragment as owner, so the checked flags belong
     * to the fragment's view model store.
     */
    val vm by lazy { ViewModelProvider(this)[BrowserViewModel::class.java] }

    /**
     * Set only in onClear; onDestroy reads it to decide whether to log completed_show with the
     * source.
     */
    private var isCleared = false

    override fun initView(view: View) {
        arguments?.getString("source")?.let {
            // Sent only when the arguments carry a source; the plain browser_data_show is logged
            // in onCreate either way.
            IEventLoggerManager.get().firebaseEvent("browser_data_show", "source" to it)
        }
        binding?.apply {
            // The position arrives as Any and is cast to Int for both the toggle and the item
            // refresh.
            rcvClear.adapter = BrowserDataInfoAdapter(vm.clearList) { position ->
                // Toggle the tapped item and refresh the list and the clear button state
                vm.updateSelectedState(position as Int)
                rcvClear.adapter?.notifyItemChanged(position)
                clearBtn.isSelected = vm.checkIsHaveSelectedItem()
            }
            clearBtn.run {
                // This is the same test as checkIsHaveSelectedItem; since every row starts
                // checked, the button starts selected.
                isSelected = vm.clearList.find { it.isChecked } != null
                clickWithDebounce {
                    // With no row checked, a tap does nothing: no event is logged and no animation
                    // starts.
                    if (vm.checkIsHaveSelectedItem()) this@BrowserFragment.onVoidCallBack()
                }
            }
        }
    }

    override fun onClear() {
        isCleared = true
        syncBuryPoint("completed_show")
        clearData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        syncBuryPoint("browser_data_show")
    }

    private fun clearData() {
        lifecycleScope.launch {
            // Room takes no query on the main thread: the tables are cleared on the IO dispatcher.
            clearDataWithIo(this@BrowserFragment)
        }
    }

    override fun onVoidCallBack() {
        syncBuryPoint("cleaning_show")
        // If the host is not an ActionPriorityContentActivity, only the event is logged.
        requireActivity().let {
            (it as? ActionPriorityContentActivity)?.showAnimating()
        }
    }

    /**
     * 同步埋点到firebase，
     * @param eventName firebase 表名
     */
    fun syncBuryPoint(eventName: String) {
        IEventLoggerManager.get().firebaseEvent(eventName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // With a source, completed_show is also logged here with it, once clearing has run.
        arguments?.getString("source")?.takeIf { isCleared }?.let {
            IEventLoggerManager.get().firebaseEvent("completed_show", "source" to it)
        }
    }
}

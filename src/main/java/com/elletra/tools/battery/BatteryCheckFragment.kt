/*
 * Shows battery details as a grid of cards, with a setting button whose look follows the view
 * model's setting state. initView logs the page show, sets up the grid's spacing and adapter, and
 * binds debounced clicks on the finish and setting buttons. initData subscribes to the view model.
 * Card list updates go through BatteryCardsUpdater and then refresh each changed position. Each
 * settingState emission restyles the setting button. onNewIntent reruns the view model's setUp,
 * and onVoidCallBack reports completion to a host that is an ActionDealWithActivity.
 */
package com.elletra.tools.battery

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.ixvodor.base.common.OnVoidCallBack
import com.ixvodor.base.common.SimpleRectItemDecoration
import com.ixvodor.base.ext.getDp
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.base.BaseVmFragment
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.ActivityBatteryCheckBinding
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.common.OnNewIntent
import kotlinx.coroutines.launch
import app.battery.BatteryCardsUpdater
import app.battery.CompleteClickAction
import app.battery.PermissionRequestObserver
import app.battery.frontedStateCollector
import app.battery.ViewProvider

class BatteryCheckFragment :
    BaseVmFragment<BatteryCheckViewModel, ActivityBatteryCheckBinding>(), OnNewIntent,
    OnVoidCallBack {

    /**
     * Both are resolved through ViewProvider on first access only, with index 0 for the binding
     * and 1 for the view model, then cast; a result of another type throws ClassCastException at
     * that first use.
     */
    val viewBinding: ActivityBatteryCheckBinding by lazy { ViewProvider(this, 0)() as ActivityBatteryCheckBinding }
    val viewModel: BatteryCheckViewModel by lazy { ViewProvider(this, 1)() as BatteryCheckViewModel }

    // Applies the look of the setting button for the given setting state
    private fun MaterialButton.updateButtonUiByState(state: SettingState) {
        // States are compared by equality; any state other than these three leaves the button's
        // current look unchanged.
        if (state == RequirePermission) {
            isEnabled = true
            text = this@BatteryCheckFragment.getString(R.string.turn_on)
            backgroundTintList = ColorStateList.valueOf(resources.getColor(com.ixvodor.base.R.color.col_4acc60))
            setTextColor(resources.getColor(com.ixvodor.base.R.color.col_white))
            strokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
            // The icon is cleared because the SetComplete branch puts a check icon on the same
            // button.
            icon = null
        } else if (state == ChangeSetting) {
            isEnabled = true
            icon = null
            text = this@BatteryCheckFragment.getString(R.string.change)
            backgroundTintList = ColorStateList.valueOf(resources.getColor(com.ixvodor.base.R.color.col_f3f4f6))
            strokeColor = ColorStateList.valueOf(resources.getColor(com.ixvodor.base.R.color.col_4acc60))
            setTextColor(resources.getColor(com.ixvodor.base.R.color.col_4acc60))
            // The stroke is 1dp converted to pixels by getDp; RequirePermission only makes the
            // stroke transparent and keeps whatever width was set before.
            strokeWidth = getDp(1)
        } else if (state == SetComplete) {
            // Disabled with empty text, so the completed button shows only the check icon and
            // ignores clicks.
            isEnabled = false
            strokeColor = ColorStateList.valueOf(resources.getColor(com.ixvodor.base.R.color.col_4acc60))
            strokeWidth = getDp(1)
            text = ""
            backgroundTintList = ColorStateList.valueOf(resources.getColor(com.ixvodor.base.R.color.col_f3f4f6))
            // The icon is replaced only when the drawable resolves to non-null.
            AppCompatResources.getDrawable(
                this@BatteryCheckFragment.requireContext(),
                R.drawable.baseline_check_24
            )?.apply {
                this@updateButtonUiByState.icon = this
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Reruns setUp whenever a new intent is delivered to this screen.
        viewModel.setUp()
    }

    override fun initData() {
        super.initData()
        // Reading the lazy property once here forces ViewProvider to resolve the view model before
        // any observer is registered.
        val viewModel = viewModel
        viewModel.batteryEntityList.observe(this) { newList ->
            BatteryCardsUpdater(this@BatteryCheckFragment)(newList)
            // Runs in the activity's scope; a three-item list notifies positions 0, 1 and 2. The
            // adapter is null until initView sets it, and the safe call then skips notification.
            requireActivity().lifecycleScope.launch {
                newList.forEachIndexed { index, entity ->
                    viewBinding.gridView.adapter?.notifyItemChanged(index)
                }
            }
        }
        // Every emission shows the app's permission dialog, whose allow button opens the system
        // write-settings screen for this app's package.
        viewModel.alertRequirePermissionDialog.observe(this@BatteryCheckFragment, PermissionRequestObserver(this@BatteryCheckFragment))
        // Once the permission is granted the view model asks to bring the tool back to the front.
        lifecycleScope.launch { frontedStateCollector(viewModel, this@BatteryCheckFragment) }
        // Tied to the fragment's lifecycleScope, so collection stops when that scope ends.
        lifecycleScope.launch {
            viewModel.settingState.collect { state ->
                viewBinding.settingBtn.updateButtonUiByState(state)
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // The show event is logged only when a "source" argument is present, and it carries that
        // value.
        arguments?.getString("source")?.run {
            IEventLoggerManager.get().firebaseEvent("battery_page_show", "source" to this)
        }
        // Adds 8dp spacing around every card.
        viewBinding.gridView.addItemDecoration(
            SimpleRectItemDecoration(getDp(8), getDp(8))
        )
        viewBinding.gridView.adapter =
            BatteryCardAdapter(R.layout.item_battery_info_card)
        // Debounced so rapid taps trigger CompleteClickAction only once.
        viewBinding.finishBtn.clickWithDebounce(action = CompleteClickAction(this@BatteryCheckFragment))
        viewBinding.settingBtn.clickWithDebounce {
            // Without the permission the first setting asks for it; with it, every setting is applied.
            if (!Settings.System.canWrite(requireContext())) viewModel.onEvent(Brightness)
            else listOf(Brightness, ScreenTimeout, ScreenRotation).forEach(viewModel::onEvent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs the completion event with the same source value, only if that argument exists.
        arguments?.getString("source")?.let {
            IEventLoggerManager.get()
                .firebaseEvent("battery_complete_anime_show", "source" to it)
        }
    }

    override fun onVoidCallBack() {
        // Completion is reported only when the host activity is an ActionDealWithActivity; any
        // other host is ignored. requireActivity throws if the fragment is no longer attached.
        requireActivity().let {
            if (it is ActionDealWithActivity) {
                it.loadComplete()
            }
        }
    }

}

/*
 * Settings screen with the global intercept switch and the per-app list. App rows come from the
 * ViewModel's LiveData into the adapter. The global switch is read from and written to the
 * "intercept_notifications" preference and defaults to on, and a mask view is shown over the
 * content whenever it is off.
 */
package com.elletra.tools.setting

import androidx.lifecycle.ViewModelProvider
import com.ixvodor.base.R
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.visible
import com.ixvodor.tools.databinding.ActivityNotifyManagerSettingBinding

class NotifyCleanSettingActivity : BaseActivity<ActivityNotifyManagerSettingBinding>() {
    private val vm by lazy { ViewModelProvider(this)[NotificationSettingViewModel::class.java] }
    val notificationAdapter = NotificationSettingAdapter()

    override fun initView() {
        super.initView()
        binding?.apply {
            clHeader.tvTopBarTitle.text = getString(R.string.settings)
            vm.settings.observe(this@NotifyCleanSettingActivity) {
                // The rows are copied into a new list because ListAdapter ignores a submitted list
                // that is the same instance as its current one.
                notificationAdapter.submitList(arrayListOf<AppInterceptStatus>().also { list -> list.addAll(it) })
                rv.adapter = notificationAdapter
            }

            // This local var is captured by the click handler below and holds the switch state
            // between taps.
            var interceptAll = PrefHelper.read("intercept_notifications", true)
            if (interceptAll) {
                viewMask.visible(false)
                ivHideStatus.setImageResource(R.drawable.ic_switch_checked)
            } else {
                viewMask.visible(true)
                ivHideStatus.setImageResource(R.drawable.ic_switch_unchecked)
            }

            ivHideStatus.clickWithDebounce {
                interceptAll = !interceptAll
                PrefHelper.write("intercept_notifications", interceptAll)
                if (interceptAll) {
                    viewMask.visible(false)
                    ivHideStatus.setImageResource(R.drawable.ic_switch_checked)
                } else {
                    viewMask.visible(true)
                    ivHideStatus.setImageResource(R.drawable.ic_switch_unchecked)
                }
            }

            clHeader.ivBack.clickWithDebounce {
                finish()
            }

        }
    }
}

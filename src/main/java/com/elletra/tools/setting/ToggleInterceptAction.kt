/*
 * Flips the notification-interception switch on the settings screen, keeping the switch state in a
 * shared Ref.BooleanRef so the caller sees each flip. Turning it off saves false, shows the
 * unchecked icon and the mask, stops the clean service and cancels notification 113311. Turning it
 * on saves true, shows the checked icon, hides the mask and restarts the service.
 */
package com.elletra.tools.setting

import com.ixvodor.base.R
import com.ixvodor.base.service.INotificationSer
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.ext.visible
import com.ixvodor.tools.databinding.ActivityNotifyManagerSettingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ToggleInterceptAction(
    private val enabled: Ref.BooleanRef,
    private val binding: ActivityNotifyManagerSettingBinding,
    private val activity: NotifyCleanSettingActivity
) : () -> Unit {
    override fun invoke() {
        if (enabled.element) {
            enabled.element = false
            PrefHelper.write("intercept_notifications", false)
            binding.ivHideStatus.setImageResource(R.drawable.ic_switch_unchecked)
            binding.viewMask.visible(true)
            INotificationSer.Companion.get().resetStartCleanService()
            INotificationSer.Companion.get().stopCleanService()
            INotificationSer.Companion.get().cancelNotificationById(113311)
        } else {
            enabled.element = true
            // The block given to write is a suspend lambda, and withContext moves the service
            // restart onto the main thread.
            PrefHelper.write("intercept_notifications", true) {
                withContext(Dispatchers.Main) {
                    INotificationSer.Companion.get().reStartCleanService(activity)
                }
            }
            binding.ivHideStatus.setImageResource(R.drawable.ic_switch_checked)
            binding.viewMask.visible(false)
        }
    }
}

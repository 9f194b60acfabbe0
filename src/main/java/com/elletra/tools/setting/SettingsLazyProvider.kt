/*
 * Works as a no-argument function for NotifyCleanSettingActivity: kind 0 finishes the activity and
 * returns Unit, while any other kind returns its NotificationSettingViewModel.
 */
package com.elletra.tools.setting

import androidx.lifecycle.ViewModelProvider

class SettingsLazyProvider(
    private val activity: NotifyCleanSettingActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                activity.finish()
                Unit
            }
            else -> {
                ViewModelProvider(activity).get(NotificationSettingViewModel::class.java)
            }
        }
    }
}

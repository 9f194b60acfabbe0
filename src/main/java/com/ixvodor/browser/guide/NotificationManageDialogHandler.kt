/*
 * Chain step used when NotificationPermUtil.isNotificationServiceEnabled is false. It hands the
 * activity and nextHandler to showNtManagePermDialog rather than resuming the chain itself.
 */
package com.ixvodor.browser.guide

import androidx.fragment.app.FragmentActivity

import com.ixvodor.base.utils.NotificationPermUtil

/**
 * 通知权限管理弹窗
 */
class NotificationManageDialogHandler(act: FragmentActivity) : DialogHandler(act, null) {

    override fun shouldShowDialog(): Boolean {
        return !NotificationPermUtil.isNotificationServiceEnabled(act)
    }

    override fun showDialog() {
        showNtManagePermDialog(act, nextHandler)
    }

}

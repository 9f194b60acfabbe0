/*
 * Chain step for the draw-over-other-apps permission, shown as a small or full dialog fragment
 * chosen once at construction. Cancelling resumes the chain at nextHandler, while confirming opens
 * the overlay settings for this package and leaves the chain where it is.
 */
package com.ixvodor.browser.guide

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.dialog.RequestFloatingPermissionDialog
import com.ixvodor.browser.dialog.RequestFloatingPermissionDialogFragment
import com.ixvodor.browser.dialog.RequestFloatingPermissionSmallDialogFragment

import kotlinx.coroutines.launch

/**
 * 浮窗权限申请弹窗
 */
class FloatingWindowDialogHandler(act: AppCompatActivity, smallMode: Boolean) :DialogHandler(act,null){

    @JvmField
    val dialog: RequestFloatingPermissionDialog = if (smallMode) RequestFloatingPermissionSmallDialogFragment() else RequestFloatingPermissionDialogFragment()

    /**
     * The callbacks read nextHandler only when they are invoked, so a handler linked after
     * construction is still reached.
     */
    init {
        dialog.run {
            cancelCallback = {
                this@FloatingWindowDialogHandler.nextHandler?.handleRequest()
            }
            sureCallback = {
                runCatching {
                    act.startActivity(
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + act.packageName))
                    )
                }
            }
        }
    }
    override fun shouldShowDialog(): Boolean {
        return !NotificationPermUtil.allowFloatingPermission(act)
    }

    override fun showDialog() {
        val activity = act as? AppCompatActivity
        if (activity != null) {
            // Launching in lifecycleScope ties the show to the activity's lifecycle, so it is
            // cancelled if the activity is destroyed first.
            activity.lifecycleScope.launch {
                dialog.show(activity.supportFragmentManager, null)
            }
        }
    }

}

/*
 * Chain step for the notification permission. On Android 13 and later it uses the runtime request,
 * falling back to a custom dialog only when the system says a rationale should be shown. Earlier
 * versions always get the custom dialog, whose confirm opens this app's notification settings.
 * Cancelling the dialog and any result of the runtime request both resume the chain.
 */
package com.ixvodor.browser.guide

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.dialog.PermissionRequestDialog
import com.ixvodor.browser.ext.safeShow

/**
 * 通知权限申请弹窗
 */
class NotificationDialogHandler(act: AppCompatActivity) : DialogHandler(act, null) {

    @JvmField
    var requestTime: Long = 0L

    private val dialog = PermissionRequestDialog(act).apply {
        type = 0
        cancelCallback = {
            this@NotificationDialogHandler.nextHandler?.handleRequest()
        }
        sureCallback = {
            runCatching {
                act.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, act.packageName)
                )
            }
        }
    }

    /**
     * The ActivityResult API requires registration before the activity reaches STARTED, so this
     * handler must be constructed early, for example in onCreate.
     */
    private val requestPermissionLauncher =
        act.registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            nextHandler?.handleRequest()
        }

    override fun shouldShowDialog(): Boolean {
        return !NotificationPermUtil.allowNotificationPermission(act)
    }

    override fun showDialog() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.POST_NOTIFICATIONS)) {
                dialog.safeShow() // 手动拒绝过，则再次自定义拒绝直接调用 showRationale true
            } else if (!NotificationPermUtil.allowNotificationPermission(act)) {
                // Stores the launch time in epoch milliseconds, readable from Java as a plain
                // field through JvmField.
                requestTime = System.currentTimeMillis()
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) // 未拒绝过或者拒绝过 && Permission denied (never ask again) 状态下，必然两者都false
            }
        } else {
            dialog.safeShow() // 低版本自定义弹窗
        }
    }


}

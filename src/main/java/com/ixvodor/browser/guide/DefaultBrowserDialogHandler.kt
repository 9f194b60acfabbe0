/*
 * Chain step that asks the user to make this app the default browser when it is not already.
 * Cancelling the dialog resumes the chain, while confirming only opens the system default-apps
 * settings.
 */
package com.ixvodor.browser.guide

import android.content.Intent
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.ixvodor.browser.common.BrowserHelper
import com.ixvodor.browser.dialog.PermissionRequestDialog
import com.ixvodor.browser.ext.safeShow

/**
 * 默认浏览器权限请求弹窗
 */
class DefaultBrowserDialogHandler(act: AppCompatActivity): DialogHandler(act, null) {
    private val dialog = PermissionRequestDialog(act).apply {
        type = 1
        cancelCallback = {
            this@DefaultBrowserDialogHandler.nextHandler?.handleRequest()
        }
        sureCallback = {
            runCatching {
                // runCatching swallows the failure if no activity handles this settings action.
                act.startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
            }
        }
    }

    override fun shouldShowDialog(): Boolean {
        return !BrowserHelper.defaultBrowserIsMySelf()
    }

    override fun showDialog() {
        dialog.safeShow()
    }
}

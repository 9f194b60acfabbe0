/*
 * Creates one record-permission dialog in registerRecordPermDialog and shows it later from
 * showRecordPermDialog.
 */
package com.ixvodor.browser.registers

import app.menu.MenuActionDispatcher

import android.content.Context

import com.ixvodor.browser.dialog.PermissionRequestDialog
import com.ixvodor.browser.ext.safeShow

import java.lang.ref.WeakReference

object MainPageRegisterHelper {

    /**
     * Held weakly, so this object does not keep the dialog or its context alive. Showing does
     * nothing before registration or after the dialog is collected.
     */
    private var recordPermDialogRef: WeakReference<PermissionRequestDialog>? = null

    /** 注册录音权限弹窗 */
    fun registerRecordPermDialog(context: Context) {
        recordPermDialogRef = WeakReference(
            PermissionRequestDialog(context).apply {
                type = 2
                recordGrantCallback = { MenuActionDispatcher(context, 1)() }
            }
        )
    }

    /** 弹出录音权限弹窗 */
    fun showRecordPermDialog() {
        recordPermDialogRef?.get()?.let { safeShow(it) }
    }
}

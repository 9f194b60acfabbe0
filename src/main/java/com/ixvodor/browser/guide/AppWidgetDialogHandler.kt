/*
 * Offers the Wings home-screen widget when none is installed, handing setup to
 * WingsAppWidgetProvider; this step never calls nextHandler itself.
 */
package com.ixvodor.browser.guide

import androidx.fragment.app.FragmentActivity

import com.ixvodor.browser.provider.WingsAppWidgetProvider

/**
 * Wings 桌面挂件弹窗
 */
class AppWidgetDialogHandler(act: FragmentActivity, nextHandler: DialogHandler? = null):
    DialogHandler(act, nextHandler) {

    override fun shouldShowDialog(): Boolean {
        return !WingsAppWidgetProvider.isInstalled()
    }

    override fun showDialog() {
        WingsAppWidgetProvider.setUp(act)
    }
}

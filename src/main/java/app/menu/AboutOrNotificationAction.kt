/*
 * Handles one menu choice by closing the popup first and then either opening the about screen or
 * the notification settings page, chosen by actionIndex.
 */
package app.menu

import android.content.Context
import android.content.Intent
import com.ixvodor.browser.popup.MenuPopupWindow
import com.ixvodor.browser.setting.AboutActivity
import com.elletra.tools.setting.NotificationInterceptHelper

class AboutOrNotificationAction(
    private val menuPopup: MenuPopupWindow,
    private val context: Context,
    private val actionIndex: Int,
) : () -> Unit {
    /**
     * Index 0 opens the about screen. Every other value, negative ones included, falls to the
     * notification settings branch.
     */
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                menuPopup.dismiss()
                val aboutIntent = Intent(context, AboutActivity::class.java)
                // Without NEW_TASK, startActivity fails when context is not an Activity.
                aboutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(aboutIntent)
            }

            else -> {
                menuPopup.dismiss()
                NotificationInterceptHelper.openNotificationSettingPage(context)
            }
        }
    }
}

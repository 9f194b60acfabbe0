package com.ixvodor.browser.compose.presentation.ui.components

import android.content.Context
import android.content.Intent
import com.elletra.tools.setting.NotificationInterceptHelper
import com.ixvodor.browser.compose.presentation.navigation.showBottomSheet
import com.ixvodor.browser.setting.AboutActivity

/** A tap on a card of the options sheet's grid: opens the screen its [title] names. */
fun dispatchMenuAction(context: Context, title: String) = MenuItemClickHandler(title, context)()

/** The options sheet's "About": opens the about page and closes the sheet. */
fun openAboutPage(context: Context) {
    context.startActivity(Intent(context, AboutActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    showBottomSheet = false
}

/** The "default browser" switch: asks to become the default browser. */
fun requestDefaultBrowser(context: Context) = BrowserSetupAction(context)()

/** The "floating window" switch: asks for the overlay permission ([hasPermission]: already granted). */
fun requestFloatingPermission(context: Context, hasPermission: Boolean) = FloatingPermissionAction(context, hasPermission)()

/** The "notification cleaner" switch: opens the notification-access settings. */
fun openNotificationListenerSettings(context: Context) = NotificationInterceptHelper.openNotificationSettingPage(context)

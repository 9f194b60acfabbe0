/*
 * Flips the shared boolean, saves it under "network_traffic", stops or restarts the foreground
 * service to match, then publishes the value and hides the sheet.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.compose.presentation.navigation.showBottomSheet
import com.elletra.notification.manager.WsNotificationManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class NetworkTrafficToggle(private val state: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        // Only the switch-off path logs an event.
        if (state.element) {
            state.element = false
            PrefHelper.write("network_traffic", false)
            IEventLoggerManager.get().firebaseEvent("network_traffic_button_close")
            WsNotificationManager.stopForegroundService()
        } else {
            state.element = true
            PrefHelper.write("network_traffic", true)
            WsNotificationManager.restartForegroundService()
        }
        // The value is posted from a new main-scope coroutine after the flip, so observers get the
        // new value.
        MainScope().launch { TrafficStateUpdater(state).update() }
        showBottomSheet = false
    }
}

/*
 * Click handler for one navigation entry. It first logs the item's event name through the shared
 * event logger, then navigates the controller to the item's route.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import com.ixvodor.base.compose.common.NavigationController
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.MainNavigationItem

class NavigateToItemAction(
    private val item: MainNavigationItem,
    private val controller: NavigationController,
) : () -> Unit {
    override fun invoke() {
        val eventNameOr = IEventLoggerManager.get()
        eventNameOr.firebaseEvent(item.eventName)
        controller.navigate(item.route)
    }
}

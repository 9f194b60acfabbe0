/*
 * Logs the add-tab click, tagged private or normal by mode, before opening a new tab.
 */
package com.ixvodor.browser.tab_history

import com.ixvodor.base.service.IEventLoggerManager

fun AddTabClickAction(activity: TabHistoryActivity) {
    IEventLoggerManager.get().firebaseEvent("tab_detail_click", if (activity.isPrivateMode) "add_private" else "add_normal")
    activity.newTab()
}

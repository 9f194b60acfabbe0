/*
 * Click handler that records a tab_click event and opens the tab history screen.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import android.content.Context
import android.content.Intent

import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.tab_history.TabHistoryActivity

class TabHistoryClickAction(private val context: Context?) : () -> Unit {
    override fun invoke() {
        IEventLoggerManager.get().firebaseEvent("mains_click", "tab_click")
        // A null context still logs the event but starts no screen.
        context?.let {
            val intent = Intent(it, TabHistoryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.startActivity(intent)
        }
    }
}

/*
 * Click handler for the search bar. It writes a debug log when enabled, records a search_click
 * analytics event and starts the search screen with a new-task intent.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import android.content.Context
import android.content.Intent
import android.util.Log

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.search.SearchActivity

class SearchClickAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("homeScreen-", "onClick", null)
        }
        IEventLoggerManager.get()
            .firebaseEvent("mains_click", "search_click")
        val intent = Intent(context, SearchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}

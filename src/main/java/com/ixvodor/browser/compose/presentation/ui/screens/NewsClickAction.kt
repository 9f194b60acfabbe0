/*
 * Click handler usable as a () -> Unit: it logs a click event, passes the entry's url through
 * generateFullUrl and opens the result in BrowserActivity.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import android.content.Context
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.database.entity.NewsEntity
import com.ixvodor.browser.utils.generateFullUrl
import com.ixvodor.browser.webview.BrowserActivity

class NewsClickAction(
    private val newsEntity: NewsEntity,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // A null url does nothing, not even the logging.
        newsEntity.url?.let {
            IEventLoggerManager.get().firebaseEvent("news_list_click")
            val s = generateFullUrl(it)
            BrowserActivity.start(context, s)
        }
    }

}

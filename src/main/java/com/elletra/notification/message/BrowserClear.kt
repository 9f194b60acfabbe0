/*
 * Singleton message type named "clear" that supplies fixed event names for showing and clicking
 * its notification.
 */
package com.elletra.notification.message

import androidx.annotation.Keep

@Keep
object BrowserClear : MessageType() {
    override fun name(): String {
        return "clear"
    }

    /**
     * The twinkling flag is ignored here.
     */
    override fun showingName(twinkling: Boolean): String {
        return "window_show_browser_data_pop"
    }

    override fun clickName(twinkling: Boolean): String {
        return "window_click_browser_data_pop"
    }

    private fun readResolve(): Any = BrowserClear
}

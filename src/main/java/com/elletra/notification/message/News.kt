/*
 * Defines the singleton "news" message type. Its showing and click names switch to a guaranteed
 * variant when the flag is true.
 */
package com.elletra.notification.message

import androidx.annotation.Keep

@[Keep]
object News : MessageType() {
    override fun name(): String {
        return "news"
    }

    override fun showingName(guaranteed: Boolean): String {
        // For example, showingName(true) gives the guaranteed show name, and showingName(false)
        // gives the plain one.
        if (guaranteed) {
            return "window_show_guaranteed_news"
        }
        return "window_show_news"
    }

    override fun clickName(guaranteed: Boolean): String {
        if (guaranteed) {
            return "window_click_guaranteed_news"
        }
        return "window_click_news"
    }
}

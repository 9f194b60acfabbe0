/*
 * Defines the singleton message type named "video". Its showing and click names are fixed strings
 * that ignore the guaranteed flag.
 */
package com.elletra.notification.message

import androidx.annotation.Keep

@[Keep]
object Video : MessageType() {
    override fun name(): String {
        return "video"
    }

    override fun showingName(guaranteed: Boolean): String {
        return "window_show_customize_pop"
    }

    override fun clickName(guaranteed: Boolean): String {
        return "window_click_customize_pop"
    }

}

/*
 * Defines the singleton message type named "power_bank". Both its showing and click names are
 * constants that ignore the guaranteed flag.
 */
package com.elletra.notification.message

import androidx.annotation.Keep

@[Keep]
object PowerBank : MessageType() {

    override fun name(): String {
        return "power_bank"
    }

    override fun showingName(guaranteed: Boolean): String {
        return "save_pop_show_nottrig"
    }

    override fun clickName(guaranteed: Boolean): String {
        return "save_pop_click_nottrig"
    }

}

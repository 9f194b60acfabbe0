/*
 * Defines the singleton message type named "speed". Its showing and click names are constants that
 * ignore the guaranteed flag.
 */
package com.elletra.notification.message

import androidx.annotation.Keep

@[Keep]
object NetSpeedState : MessageType() {
    override fun name(): String {
        return "speed"
    }

    override fun showingName(guaranteed: Boolean): String {
        return "window_show_speed_test"
    }

    override fun clickName(guaranteed: Boolean): String {
        return "window_click_speed_test"
    }
}

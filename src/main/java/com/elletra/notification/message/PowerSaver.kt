/*
 * Defines the singleton message type whose name is "battery". Its showing and click names are
 * fixed strings that don't depend on the guaranteed flag.
 */
package com.elletra.notification.message

import androidx.annotation.Keep

@[Keep]
object PowerSaver : MessageType() {
    override fun name(): String {
        return "battery"
    }

    override fun showingName(guaranteed: Boolean): String {
        return "window_show_lowelectricity"
    }

    override fun clickName(guaranteed: Boolean): String {
        return "window_click_lowelectricity"
    }

}

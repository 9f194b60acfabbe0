/*
 * Singleton "status" message type with fixed event names for its notification being shown or
 * clicked.
 */
package com.elletra.notification.message

import androidx.annotation.Keep

@Keep
object DeviceState : MessageType() {
    override fun name(): String {
        return "status"
    }

    override fun showingName(twinkling: Boolean): String {
        return "window_show_device_data_pop"
    }

    override fun clickName(twinkling: Boolean): String {
        return "window_click_device_data_pop"
    }

    /**
     * Resolves any deserialized copy back to this one instance.
     */
    private fun readResolve(): Any = DeviceState
}

/*
 * Singleton "process" message type whose show and click event names stay fixed regardless of
 * twinkling.
 */
package com.elletra.notification.message

import androidx.annotation.Keep

@Keep
object KillDomainProcess : MessageType() {
    override fun name(): String = "process"

    override fun showingName(twinkling: Boolean): String {
        return "window_show_process"
    }

    override fun clickName(twinkling: Boolean): String {
        return "window_click_process"
    }

    /**
     * Returns this instance on deserialization.
     */
    private fun readResolve(): Any = KillDomainProcess
}

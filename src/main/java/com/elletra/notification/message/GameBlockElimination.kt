/*
 * Singleton message type named "Game_Block_Elimination", reporting fixed show and click event
 * names regardless of twinkling.
 */
package com.elletra.notification.message

import androidx.annotation.Keep

@Keep
object GameBlockElimination : MessageType() {
    override fun name(): String {
        return "Game_Block_Elimination"
    }

    override fun showingName(twinkling: Boolean): String {
        return "window_show_game"
    }

    override fun clickName(twinkling: Boolean): String {
        return "window_click_game"
    }

    /**
     * Keeps deserialization from yielding a second instance.
     */
    private fun readResolve(): Any = GameBlockElimination
}

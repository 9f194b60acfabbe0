/*
 * Defines the singleton message type named "question". Its showing and click names stay fixed
 * whatever the guaranteed flag is.
 */
package com.elletra.notification.message

import androidx.annotation.Keep

@[Keep]
object Question : MessageType() {
    override fun name(): String {
        return "question"
    }

    override fun showingName(guaranteed: Boolean): String {
        return "window_show_question"
    }

    override fun clickName(guaranteed: Boolean): String {
        return "window_click_question"

    }
}

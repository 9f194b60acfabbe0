/*
 * Closed set of message types, each supplying its name plus display and click names.
 */
package com.elletra.notification.message

import java.io.Serializable

sealed class MessageType : Serializable {

    abstract fun name(): String

    abstract fun showingName(whetherEmphasized: Boolean = false): String

    abstract fun clickName(whetherEmphasized: Boolean = false): String
}

/*
 * A DiskCacheForm with an empty prefix whose put and get both throw UnsupportedOperationException,
 * so any cache access through it fails at once.
 */
package com.elletra.notification

import com.elletra.notification.message.Message
import com.elletra.notification.message.MessageType

class BlankDiskCacheForm: DiskCacheForm("") {

    override fun put(message: Message) {
        throw UnsupportedOperationException()
    }

    override fun <T> get(messageType: MessageType, fieldKey: String, defaultValue: T): T {
        throw UnsupportedOperationException()
    }

}

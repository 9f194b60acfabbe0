/*
 * Stores and reads per-message-type notification fields in PrefHelper, under keys scoped by a
 * prefix, the current date and the message type's class name. put writes three fields of a
 * Message, and get reads back any single field, falling back to the supplied default.
 */
package com.elletra.notification

import com.ixvodor.browser.common.PrefHelper
import com.elletra.notification.message.Message
import com.elletra.notification.message.MessageType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class DiskCacheForm(private val primaryKey: String) {

    open fun put(message: Message) {
        PrefHelper.write(getKey(message.messageType, "priority"), message.priority)
        PrefHelper.write(getKey(message.messageType, "sendCount"), message.sendCount)
        PrefHelper.write(getKey(message.messageType, "createTime"), message.createTime)

        logger { "DiskCacheForm put $message" }
    }

    open operator fun <T> get(messageType: MessageType, fieldKey: String, defaultValue: T): T {
        val key = getKey(messageType, fieldKey)
        val value = PrefHelper.read(key, defaultValue)
        logger { "DiskCacheForm get $key to $value" }
        return value
    }

    /**
     * Keys take the form primaryKey_<yyyyMMdd>_Notification_<class simple name>_fieldKey. A value
     * written one day is not found the next day, and get then returns defaultValue, because
     * DATE_KEY is recomputed on every call.
     */
    private fun getKey(messageType: MessageType, fieldKey: String) =
        "${primaryKey}_${buildKey(messageType)}_$fieldKey"

    private fun buildKey(messageType: MessageType) =
        "${DATE_KEY}_Notification_${messageType.javaClass.simpleName}"

    companion object {
        // Current day, so cached counters are scoped per date
        val DATE_KEY: String
            get() = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
    }
}

/*
 * Chooses the next message from a fixed list and records each send by updating the message and
 * saving it to the disk cache.
 */
package com.elletra.notification.message

import com.elletra.notification.DiskCacheForm
import com.elletra.notification.OutlineNotification

class HighMessageArena(
    private val diskCacheForm: DiskCacheForm,
    private val messages: List<Message>,
    private val config: OutlineNotification.Builder,
) : IMessageArena {

    override suspend fun getMessage(requireMessageType: MessageType?): Message? {
        if (requireMessageType != null) {
            // A required type returns the first match, even a default or zero-weight one, else
            // null.
            return messages.find { it.messageType == requireMessageType }
        }
        // Without a required type, pick the non-default message with the highest positive weight
        return messages.asSequence().filter { it.weight() > 0 && !it.default }.maxByOrNull {
            it.weight()
        }
    }

    /**
     * Stamps the send time, lowers priority and counts the send, then saves the changed message.
     */
    override suspend fun consumeMessage(message: Message) {
        message.apply {
            createTime = System.currentTimeMillis()
            priority -= 1
            sendCount += 1
        }.also { diskCacheForm.put(it) }
    }
}

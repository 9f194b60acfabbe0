/*
 * Contract for choosing a message, optionally by type, and recording its send.
 */
package com.elletra.notification.message

interface IMessageArena {

    suspend fun getMessage(requireMessageType: MessageType? = null): Message?

    suspend fun consumeMessage(message: Message)
}

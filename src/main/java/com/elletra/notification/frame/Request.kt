/*
 * Carries a notification action with its product source and origin; message is mutable so it can
 * be attached after the request is built.
 */
package com.elletra.notification.frame

import com.elletra.notification.message.Message
import com.elletra.notification.message.MessageType
import com.elletra.notification.producer.EventProductSource

data class Request(
	val action: String,
	var message: Message? = null,
	val eventProductSource: EventProductSource,
	val requireMessageType: MessageType? = null,
	val contentId: String? = null,
	val source: String,
) {
	/**
	 * Omits requireMessageType, contentId and source, so logs show only action, message and
	 * product source.
	 */
	override fun toString(): String {
		return "Request(action='$action', message=$message, eventProductSource=$eventProductSource)"
	}
}

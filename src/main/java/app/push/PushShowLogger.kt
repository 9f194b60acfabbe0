/*
 * Builds a push-sourced high-priority request from the service's message factory and runs it
 * through the service's notification chain. It then logs one push_show event whose fields depend
 * on whether the chain succeeded and showed a floating window.
 */
package app.push

import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.notification.frame.Request
import com.elletra.notification.message.MessageType
import com.elletra.notification.producer.HighProductSource
import com.elletra.notification.service.NotificationSer

/**
 * 高优先级推送"展示"事件打点：跑通知处理链，依结果记录 push_show 事件。
 */
class PushShowLogger(
    private val service: NotificationSer,
    private val type: MessageType,
    private val style: String?,
) {
    suspend fun log() {
        val chain = service.chain
        val message = service.messageFactory.create(type)
        val request = Request("Messaging", message, HighProductSource, type, style, "push")
        val response = chain.process(request)
        val isSuccess = response.success
        val isWindow = response.floating

        // Only success reports the style and the real type name, while failure logs type as else;
        // in both cases formality is cms when a style exists and fire otherwise.
        if (isSuccess) {
            val platform = if (isWindow) "window" else "system"
            IEventLoggerManager.get().firebaseEvent(
                "push_show",
                "style" to (style ?: ""),
                "platform" to platform,
                "type" to type.name(),
                "formality" to (style?.let { "cms" } ?: "fire"),
            )
        } else {
            val platform = if (isWindow) "window" else "system"
            IEventLoggerManager.get().firebaseEvent(
                "push_show",
                "platform" to platform,
                "type" to "else",
                "formality" to (style?.let { "cms" } ?: "fire"),
            )
        }
    }
}

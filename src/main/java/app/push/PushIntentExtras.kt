/*
 * For push-sourced requests only, copies the message type and any non-null content id into intent
 * extras; the Boolean argument is ignored.
 */
package app.push

import android.content.Intent
import com.elletra.notification.frame.Request
import com.elletra.notification.message.Message

/** 来源为 push 的请求，给目标 [android.content.Intent] 注入消息类型与内容 id 的 extras */
val PushIntentExtras: (Message, Request, Boolean, Intent) -> Unit = { message, request, _, intent ->
    if ("push" == request.source) {
        intent.putExtra("remote_type", message.messageType)
        request.contentId?.let { intent.putExtra("remote_contentId", it) }
    }
}

/*
 * Question-style notification layout that fills only its content text, using the message subtitle;
 * no title or image is set here.
 */
package com.elletra.notification.notifier.view

import android.content.Context
import com.elletra.notification.NotificationResources
import com.elletra.notification.message.Message

class CustomRemoteQuestionView(context: Context, message: Message) :
    AbstractNotificationView(context, message, NotificationResources.layout.layout_custom_remote_question_view) {

    init {
        setTextViewText(NotificationResources.id.content, message.subTitle)
    }
}

/*
 * Builds the middle-sized tool notification entirely in its constructor. It shows a title with
 * highlighted keywords, an optional leading image taken from a resource id, an action button image
 * chosen by API level, and an optional button label.
 */
package com.elletra.notification.notifier.view

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.elletra.notification.NotificationResources
import com.elletra.notification.message.Message

class CustomRemoteToolsMiddleView(
    context: Context,
    message: Message,
    highWords: List<String>,
    @ColorRes colorPrimary: Int,
    @DrawableRes buttonBackground: Int,
    btnDes: String? = null,
    btnAnim: Int
) :
    AbstractNotificationView(context, message, NotificationResources.layout.layout_custom_remote_middle_tool_view) {

    init {
        // The plain title set here is overwritten at the end of the highlighting step by the
        // spanned copy.
        setTextViewText(NotificationResources.id.title, message.title)

        message.largeCoverBitmapRes?.apply {
            setImageViewResource(NotificationResources.id.leading, this.toInt())
        }
        // 高亮标题中的关键词
        val title = message.title
        val style = SpannableString.valueOf(message.title)
        highWords.forEach { word ->
            var index = title.indexOf(word, startIndex = 0)
            while (index != -1) {
                val endIndex = index + word.length
                // A new span is created for every match, because setting one span object again on
                // a Spannable moves it rather than adding a second range.
                val span = ForegroundColorSpan(context.resources.getColor(colorPrimary))
                style.setSpan(span, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = title.indexOf(word, startIndex = endIndex)
            }
        }
        setTextViewText(NotificationResources.id.title, style)

        // 按钮图片：API 28 及以上使用 btnAnim，否则使用背景图
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                setImageViewResource(NotificationResources.id.submit, btnAnim)
            } else setImageViewResource(NotificationResources.id.submit, buttonBackground)
        } catch (e: Exception) {
            // Any failure while setting btnAnim falls back to the static background.
            setImageViewResource(NotificationResources.id.submit, buttonBackground)
        }

        // When btnDes is null, the button keeps whatever text the layout defines.
        if (null != btnDes) {
            setTextViewText(NotificationResources.id.btn, btnDes)
        }
    }
}

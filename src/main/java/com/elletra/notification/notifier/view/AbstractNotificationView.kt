/*
 * Base RemoteViews for custom notification layouts, bound to the context's package name and the
 * given layout resource.
 */
package com.elletra.notification.notifier.view

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import com.elletra.notification.message.Message

abstract class AbstractNotificationView(context: Context, message: Message, @LayoutRes layoutId: Int) : RemoteViews(context.packageName, layoutId)

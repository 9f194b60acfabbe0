/*
 * Contract each notifier implements: a permission check, cancelling, and suspending display of a
 * request together with its pending intent.
 */
package com.elletra.notification.notifier

import android.app.PendingIntent
import com.elletra.notification.frame.Request

interface IMessageNotifierStrategy {

    fun allowPermission():Boolean

    fun cancel()

    suspend fun show(request: Request, pendingIntent: PendingIntent)
}

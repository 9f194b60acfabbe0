/*
 * Posts a message as a system notification built with NotificationCompat, on a channel created at
 * construction on API 26 and later. show builds a big custom view and an optional smaller one
 * through the view factory. It then adds the title, texts, pending intent, sound, vibration and an
 * optional large icon, and notifies under the message's id. If the big view is an
 * AsyncNotification, posting waits for its ready callback. cancel does nothing, so this class
 * never removes a notification it has posted.
 */
package com.elletra.notification.notifier

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.utils.NotificationPermUtil
import com.elletra.notification.frame.Request
import com.elletra.notification.notifier.view.AsyncNotification
import com.elletra.notification.notifier.view.NotificationViewFactory

class SystemNotifierImpl(
    private val context: Context,
    @DrawableRes
    private val smallIcon: Int,
    private val channelId: String = "outline_notification",
    private val channelName: String = "Outline Notification",
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
) : IMessageNotifierStrategy {

    /**
     * Creating a channel with an existing id doesn't change that channel's importance, so each new
     * instance can run this step. On API 26 and later the channel's settings, not the builder's
     * priority, decide how the notification alerts.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun allowPermission(): Boolean {

        return NotificationPermUtil.allowNotificationPermission(context)
    }

    override fun cancel() {
    }

    override suspend fun show(request: Request, pendingIntent: PendingIntent) {
        val message = request.message
        // A request without a message posts nothing, and only the debug log below still runs.
        if (message != null) {
            //  make notification content
            val contentView = NotificationViewFactory.create(context, message)
            val middleContentView = NotificationViewFactory.createMiddle(context, message)


            // make notification


            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setContentTitle(message.title)
                .setContentText(message.subTitle)
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(longArrayOf(0, 500, 1000))
                //set custom
                .setCustomBigContentView(contentView)

            // The smaller collapsed layout is set only when the factory returns one. Otherwise the
            // collapsed notification shows the title and text set above.
            if (middleContentView != null) {
                notificationBuilder.setContent(middleContentView)
            }


            val iconBitmapRes = message.largeCoverBitmapRes

            // The large icon is loaded from a resource in this app's own package, and it is added
            // only when the message names one.
            if (iconBitmapRes != null) {
                notificationBuilder.setLargeIcon(
                    Icon.createWithResource(
                        context.packageName,
                        iconBitmapRes
                    )
                )
            }
            // Posting with this id replaces any notification already shown under the same id
            // instead of adding a second one.
            val notificationId = message.notificationId


            when (contentView) {
                is AsyncNotification -> {
                    // notify is deferred until the async view reports ready, and if it never does,
                    // nothing is posted.
                    contentView.setOnReady {
                        notificationManager.notify(notificationId, notificationBuilder.build())
                    }
                }

                else -> {
                    notificationManager.notify(notificationId, notificationBuilder.build())
                }
            }
        }
        // Runs whether or not a message was present, but only when the build flag turns logging
        // on.
        if (BuildConfig.OPEN_LOGGER)
            Log.e("Notification-----", "SystemNotifierImpl-- ${request.message}", null)


    }
}

package com.elletra.notification.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.elletra.notification.R
import com.ixvodor.base.cst.Global
import com.ixvodor.base.cst.NotiCstPool
import com.ixvodor.base.ext.reCode
import com.ixvodor.base.net.TrafficListenManager
import com.ixvodor.base.service.IGetRes

/**
 * Posts the module's own notifications: simple ones (push), the permanent tool notification and
 * the notification-cleaner one, each on its channel from NotiCstPool.
 */
object NotificationUtil {

    /**
     * Every PendingIntent of the module replaces an older one with the same request code and is
     * immutable.
     */
    val pendingIntentFlag: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    private val manager: NotificationManager
        get() = Global.cxt.getSystemService(NotificationManager::class.java)

    /**
     * The app's launcher icon, the small icon of every notification posted here.
     */
    fun getNotiIcon(): Int = IGetRes.get().getIcLauncherId()

    /**
     * Creating a channel that exists already changes nothing. Channels exist from Android O.
     */
    fun createNotificationChannel(
        channelId: String, channelName: String, importance: Int = NotificationManager.IMPORTANCE_DEFAULT
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, channelName, importance))
        }
    }

    /**
     * Posts a plain title-and-text notification under the common id, so a newer one replaces it.
     */
    fun createSimpleNotification(
        channelId: String,
        title: String,
        content: String,
        pendingIntent: PendingIntent? = null,
        autoCancel: Boolean = false
    ) {
        createNotificationChannel(channelId, NotiCstPool.PERMANENT_COMMON_CHANNEL_NAME)
        val builder = NotificationCompat.Builder(Global.cxt, channelId)
            .setSmallIcon(getNotiIcon())
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(autoCancel)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        pendingIntent?.let { builder.setContentIntent(it) }
        manager.notify(NotiCstPool.PERMANENT_COMMON_ID, builder.build())
    }

    fun cancelNotification(id: Int) {
        manager.cancel(id)
    }

    /**
     * Whether a notification with this id is showing, e.g. the tool service's foreground one.
     */
    fun checkFgActive(id: Int): Boolean = manager.activeNotifications.any { it.id == id }

    /**
     * Opens the app's splash with `src` telling where the tap came from, as the app's other
     * notification taps do.
     */
    private fun openAppIntent(src: String): PendingIntent = PendingIntent.getActivity(
        Global.cxt, reCode, Intent("${Global.cxt.packageName}.goSplash").putExtra("src", src), pendingIntentFlag
    )

    fun createPermanentRemoteViewForTool(): RemoteViews =
        RemoteViews(Global.cxt.packageName, R.layout.layout_permanent_noti_tool)

    /**
     * Each tool button of the permanent notification opens its tool.
     */
    fun createPermanentPendingIntentForTool(remoteViews: RemoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.ll_noti_clean, openAppIntent(NotiCstPool.NOTI_BROWSER_CLEAR))
        remoteViews.setOnClickPendingIntent(R.id.ll_noti_pro, openAppIntent(NotiCstPool.NOTI_TOOL_PRO))
        remoteViews.setOnClickPendingIntent(R.id.ll_noti_bt, openAppIntent(NotiCstPool.NOTI_TOOL_BT))
        remoteViews.setOnClickPendingIntent(R.id.ll_noti_sea, openAppIntent(NotiCstPool.NOTI_TOOL_SEA))
        remoteViews.setOnClickPendingIntent(R.id.ll_noti_traffic_data, openAppIntent(NotiCstPool.NOTI_TRAFFIC))
    }

    /**
     * An ongoing, silent notification whose view is [remoteViews].
     */
    fun createPermanentNotification(
        channelId: String, icon: Int, remoteViews: RemoteViews, contentIntent: PendingIntent?
    ): Notification = NotificationCompat.Builder(Global.cxt, channelId)
        .setSmallIcon(icon)
        .setCustomContentView(remoteViews)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setSilent(true)
        .setContentIntent(contentIntent)
        .build()

    /**
     * The tool notification without custom views: upload and download as text.
     */
    fun startPerNtfForToolBySimpleNotification(upload: Long, download: Long) {
        createNotificationChannel(NotiCstPool.PERMANENT_TOOL_CHANNEL_ID, NotiCstPool.PERMANENT_TOOL_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
        val up = TrafficListenManager.formatBytes(upload)
        val down = TrafficListenManager.formatBytes(download)
        val notification = NotificationCompat.Builder(Global.cxt, NotiCstPool.PERMANENT_TOOL_CHANNEL_ID)
            .setSmallIcon(getNotiIcon())
            .setContentTitle(Global.cxt.getString(R.string.app_name))
            .setContentText("↑ ${up.first}${up.second}  ↓ ${down.first}${down.second}")
            .setOngoing(true)
            .setSilent(true)
            .setContentIntent(openAppIntent(NotiCstPool.NOTI_TRAFFIC))
            .build()
        manager.notify(NotiCstPool.PERMANENT_TOOL_ID, notification)
    }

    /**
     * The notification cleaner's permanent notification: how many notifications wait to be
     * cleaned and the icons of the first six apps that posted them.
     */
    fun startOrUpdatePerNtfForClean(totalSize: Int, bmpList: List<Bitmap?>) {
        createNotificationChannel(NotiCstPool.PERMANENT_CLEAN_CHANNEL_ID, NotiCstPool.PERMANENT_CLEAN_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
        val views = RemoteViews(Global.cxt.packageName, R.layout.layout_permanent_noti_clean_t31)
        views.setTextViewText(R.id.tv_count, totalSize.toString())
        val icons = intArrayOf(R.id.iv_notify_1, R.id.iv_notify_2, R.id.iv_notify_3, R.id.iv_notify_4, R.id.iv_notify_5, R.id.iv_notify_6)
        icons.forEachIndexed { i, id ->
            val bitmap = bmpList.getOrNull(i)
            if (bitmap != null) views.setImageViewBitmap(id, bitmap)
            views.setViewVisibility(id, if (bitmap != null) android.view.View.VISIBLE else android.view.View.GONE)
        }
        views.setOnClickPendingIntent(R.id.clean_btn, openAppIntent(NotiCstPool.NOTI_CLEAN))
        manager.notify(
            NotiCstPool.PERMANENT_CLEAN_ID,
            createPermanentNotification(NotiCstPool.PERMANENT_CLEAN_CHANNEL_ID, getNotiIcon(), views, openAppIntent(NotiCstPool.NOTI_CLEAN))
        )
    }
}

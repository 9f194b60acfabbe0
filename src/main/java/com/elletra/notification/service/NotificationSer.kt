/*
 * Implements the notification service interface, registered through AutoService, which turns push
 * data into system notifications. publishMessaging maps the remote type string to a message type,
 * logs a show event and may post a simple notification. generateMainPendingIntent builds the tap
 * intent that opens the app's goSplash action, with extras describing the push.
 * createSimpleNotification uses that intent whenever the type string is non-empty.
 */
package com.elletra.notification.service

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import com.google.auto.service.AutoService
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.reCode
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.service.INotificationSer
import app.push.PushIntentExtras
import app.push.PushShowLogger
import com.elletra.notification.BlankDiskCacheForm
import com.elletra.notification.MessageInterceptorChain
import com.elletra.notification.simpleBuilder
import com.elletra.notification.interceptor.AdCacheInterceptor
import com.elletra.notification.interceptor.ProcessMessageInterceptor
import com.elletra.notification.manager.WsNotificationManager
import com.elletra.notification.message.BrowserClear
import com.elletra.notification.message.DeviceState
import com.elletra.notification.message.GameBlockElimination
import com.elletra.notification.message.KillDomainProcess
import com.elletra.notification.message.MessageFactory
import com.elletra.notification.message.MessageType
import com.elletra.notification.message.NetSpeedState
import com.elletra.notification.message.PowerSaver
import com.elletra.notification.utils.NotificationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@AutoService(INotificationSer::class)
class NotificationSer : INotificationSer {
    internal val messageFactory = MessageFactory(
        Global.cxt, BlankDiskCacheForm(), simpleBuilder
    )

    companion object {
        const val PARAMS_NEWS_KEY = "remote_news"

    }

    internal val chain: MessageInterceptorChain =
        MessageInterceptorChain(interceptors = listOf(
            ProcessMessageInterceptor(
                Global.cxt,
                simpleBuilder,
                PushIntentExtras
            ), AdCacheInterceptor()
        ))

    /**
     * For a recognised type, the show logger is launched on IO. Because launch returns a Job,
     * never null, the condition is then false, so no event or notification follows here. Only
     * unrecognised types reach the block.
     */
    override fun publishMessaging(title: String, content: String, remoteType: String, contentId: String?) {
        val t = messageType(remoteType)
        if (t == null || MainScope().launch(Dispatchers.IO) {
                PushShowLogger(this@NotificationSer, t, contentId).log()
            } == null) {
            // An empty remoteType skips this event, but createSimpleNotification then logs its own
            // "else" event. Each push that reaches here is therefore logged once. "formality" is
            // "fire" when contentId is null and "cms" otherwise.
            if (remoteType.isNotEmpty()) IEventLoggerManager.get().firebaseEvent(
                "push_show",
                "style" to (contentId ?: ""),
                "platform" to "system",
                "type" to remoteType,
                "formality" to if (contentId == null) {
                    "fire"
                } else {
                    "cms"
                }
            )
            createSimpleNotification(title, content, remoteType, contentId)
        }
    }

    private fun messageType(type: String): MessageType? {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH-", "notificationSer remote-- $type")
        }
        // Matching is exact: "news" or "x_operational=42" both give null.
        return when (type) {
            "battery" -> PowerSaver
            "process" -> KillDomainProcess
            "game" -> GameBlockElimination
            "clear" -> BrowserClear
            "speed" -> NetSpeedState
            "status" -> DeviceState
            else -> {
                null
            }
        }
    }


    override fun cancelNotificationById(id: Int) {
        NotificationUtil.cancelNotification(id)
    }

    override fun createSimpleNotification(
        title: String, content: String, remoteType: String, contentId: String?
    ) {
        // A non-empty type gets the tap intent built below. An empty type gets a notification
        // without one, plus the "else" event.
        if (remoteType.isNotEmpty()) {
            NotificationUtil.createSimpleNotification(
                "common_notification",
                title,
                content,
                generateMainPendingIntent(remoteType, contentId),
                true
            )
        } else {

            IEventLoggerManager.get().firebaseEvent(
                "push_show",
                "type" to ("else"),
                "platform" to "system",
                "formality" to if (contentId != null) {
                    "cms"
                } else {
                    "fire"
                }
            )
            NotificationUtil.createSimpleNotification(
                "common_notification", title, content, autoCancel = true
            )
        }


    }

    override fun resetStartCleanService() {
    }


    override fun stopCleanService() {
    }

    override fun reStartCleanService(activity: Activity) {
        WsNotificationManager.reStartFgService(activity)
    }

    override fun generateMainPendingIntent(remoteType: String, contentId: String?): PendingIntent {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH-", "generateMainPendingIntent remoteType :$remoteType")
        }
        val messageType = messageType(remoteType)
        var operationId: String? = null
        // Takes everything after the first "operational=", which is 12 characters long. For
        // "x_operational=42", startIndex is 2 + 12 = 14 and operationId is "42".
        if (remoteType.contains("operational=")) {
            val startIndex = remoteType.indexOf("operational=") + 12
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("PUSH-", "generateMainPendingIntent operation  startIndex:$startIndex")
            }
            operationId = remoteType.substring(startIndex)
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH-", "generateMainPendingIntent operation :$operationId")
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH-", "generateMainPendingIntent contentId :$contentId")
        }
        // From API 34, the options bundle allows a background activity start when the
        // PendingIntent is sent. Older versions pass no options.
        val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                .toBundle()
        } else null
        // The intent has an action built from the package name and no explicit component, so it
        // resolves to any activity declaring that action. remote_type is added only for recognised
        // types, and remote_news only for the exact type "news".
        val intent = Intent("${Global.cxt.packageName}.goSplash").apply {
            putExtra("src", "")
            messageType?.let { putExtra("remote_type", it) }
            if (remoteType == "news") putExtra(PARAMS_NEWS_KEY, "news")
            operationId?.let { putExtra("remote_operation", it) }
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("PUSH-", "generateMainPendingIntent contentId :$contentId")
            }
            contentId?.let { putExtra("remote_contentId", it) }
            putExtra("from", "push")
        }

        // 创建 PendingIntent
        val pendingIntent = PendingIntent.getActivity(
            Global.cxt,
            reCode,
            intent,
            NotificationUtil.pendingIntentFlag,
            options
        )
        // The system matches PendingIntents on the intent's action and the request code, not on
        // extras. So whether an earlier push's extras are kept or replaced depends on reCode and
        // pendingIntentFlag.
        return pendingIntent
    }

}

/*
 * Shows each incoming request's message either as a floating window or as a system notification,
 * then hands the request down the chain. intercept takes a notifier from getNotifierByState and
 * cancels the request if that notifier lacks permission. Otherwise it logs display events and
 * passes a tap PendingIntent from buildIntent to the notifier's show. Both notifiers are created
 * lazily and cached in fields.
 */
package com.elletra.notification.interceptor

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.notification.Interceptor
import com.elletra.notification.OutlineNotification
import com.elletra.notification.frame.Request
import com.elletra.notification.frame.Response
import com.elletra.notification.frame.canceled
import com.elletra.notification.message.Message
import com.elletra.notification.notifier.FloatingWindowNotifierImpl
import com.elletra.notification.notifier.IMessageNotifierStrategy
import com.elletra.notification.notifier.SystemNotifierImpl
import com.elletra.notification.utils.NotificationUtil

open class ProcessMessageInterceptor(
    private val context: Context,
    private val config: OutlineNotification.Builder,
    @JvmField val appendExtra: (
        (
        Message, Request, Boolean, Intent,
        ) -> Unit)? = null,
) : Interceptor {

    /**
     * Created on first use by getNotifierByState and then reused for every later request.
     */
    private var floating: IMessageNotifierStrategy? = null
    private var system: IMessageNotifierStrategy? = null

    /**
     * Both branches put the same extras and differ only in the Intent action. The request code is
     * message.notificationId, so each notification id gets its own PendingIntent.
     */
    private fun buildIntent(message: Message, isFloat: Boolean, request: Request): PendingIntent {
        var bundle: Bundle? = null
        // On Android 14 and later the options bundle allows the PendingIntent to start an activity
        // from the background. On older versions the bundle stays null and getActivity gets no
        // options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val options = ActivityOptions.makeBasic()
            bundle = options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
            ).toBundle()
        }
        val source = request.source
        return bundle.let {
            val applyExtras: (Intent) -> Unit = {
                it.putExtra("message", message)
                it.putExtra("from", source)
                it.putExtra("floating", isFloat)
                appendExtra?.invoke(message, request, isFloat, it)
            }

            return@let if (config.arrivalLoadingEnable) {
                PendingIntent.getActivity(
                    context,
                    message.notificationId,
                    Intent(Global.cxt.packageName + ".goSplash").apply {
                        applyExtras(this)
                    },
                    NotificationUtil.pendingIntentFlag, it
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    message.notificationId,
                    Intent(Global.cxt.packageName + ".dispatch_notification_event").apply {
                        applyExtras(this)
                    },
                    NotificationUtil.pendingIntentFlag, it
                )
            }

        }
    }

    /**
     * Prefers the floating window when config enables it and its permission is granted. For
     * example, floating enabled but permission denied falls back to the system notifier.
     */
    private fun getNotifierByState(): IMessageNotifierStrategy {
        if (config.floatingNotificationEnable) {
            if (floating == null) {
                floating = FloatingWindowNotifierImpl(context)
            }
            val window = floating!!
            if (window.allowPermission()) {
                return window
            }
        }
        if (system == null) {
            system = SystemNotifierImpl(context, config.smallIcon)
        }
        return system!!
    }

    override suspend fun intercept(chain: Interceptor.Chain, request: Request): Response {
        val strategy = getNotifierByState()
        val source = request.source
        // A floating notifier is only returned after its allowPermission succeeds, so a denial
        // here comes from the system notifier. Denied requests are cancelled and later
        // interceptors never run.
        if (!strategy.allowPermission()) {
            IEventLoggerManager.get().firebaseEvent(
                "pop_limitation",
                "scences_popup_message",
                "type(${if (strategy is FloatingWindowNotifierImpl) "FloatingWindow" else "Notification"}) : not allow permission",
            )
            if (BuildConfig.OPEN_LOGGER) {
                Log.e(
                    "Notification-----",
                    "Not allow notification permission ${strategy::class.java.canonicalName}",
                    null
                )
            }
            return request.canceled()
        }

        val isFloatingWindow = strategy is FloatingWindowNotifierImpl

        val message = request.message
        // Without a message nothing is shown, but the request still continues down the chain.
        if (message != null) {
            val showingName = message.messageType.showingName(message.default)
            if (isFloatingWindow) {
                // 浮窗
                IEventLoggerManager.get().firebaseEvent(showingName, "2", fromBy = source)
            } else {
                //通知
                IEventLoggerManager.get().firebaseEvent(showingName, "1", fromBy = source)
            }
            IEventLoggerManager.get().firebaseEvent("trigger_condition")
            // 构建PendingIntent
            val pendingIntent = buildIntent(message, isFloatingWindow, request)
            strategy.show(request, pendingIntent)
        }

        // The floating flag is set on whatever response the later interceptors return.
        return chain.process(request).also {
            it.floating = isFloatingWindow
        }

    }
}

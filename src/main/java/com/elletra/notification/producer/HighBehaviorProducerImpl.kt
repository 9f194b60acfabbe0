/*
 * Watches battery broadcasts and, while the device is charging or full, launches a handler on the
 * main thread for a single power-bank notification message. That message sits in a
 * HighMessageArena backed by the "pop" disk cache. The arena feeds the priority step of an
 * interceptor chain, which also checks device state and send intervals, then processes the message
 * and handles the ad cache. delayJob lets only one handler run at a time, and the shared installed
 * flag guards registration.
 */
package com.elletra.notification.producer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.Log

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.registerReceiverExt
import com.elletra.notification.DiskCacheForm
import com.elletra.notification.MessageInterceptorChain
import com.elletra.notification.OutlineNotification
import com.elletra.notification.R
import com.elletra.notification.interceptor.AdCacheInterceptor
import com.elletra.notification.interceptor.DevicesStateInterceptor
import com.elletra.notification.interceptor.MessageIntervalInterceptor
import com.elletra.notification.interceptor.MessagePriorityInterceptor
import com.elletra.notification.interceptor.ProcessMessageInterceptor
import com.elletra.notification.message.HighMessageArena
import com.elletra.notification.message.Message
import com.elletra.notification.message.PowerBank
import notification.producer.handlers.HighBehaviorIntentHandler

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class HighBehaviorProducerImpl constructor(
    private val application: Context,
    private val config: OutlineNotification.Builder
) : BroadcastReceiver(),
    IEventProducer {

    /**
     * Uses the same "pop" cache name as the low producer; the arena below reads and writes through
     * this instance.
     */
    private val diskCacheForm = DiskCacheForm("pop")

    /**
     * 消息轮均
     */
    private val messageArena = HighMessageArena(
        diskCacheForm = diskCacheForm,
        messages = mutableListOf(
            Message(
                subTitle = application.getString(R.string.charging_slowly_check_now),
                title = "",
                largeCoverBitmapRes = R.drawable.ic_notification_put_battery,
                messageType = PowerBank,
                textPriority = config.savePowerLevel,
                priority = 1,
                sendLimit = config.saveMaxCount,
                coolDownTime = TimeUnit.MINUTES.toMillis(5L),
                notificationId = 100001
            )
        ),
        config = config
    )

    /**
     * 消息拦截器
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    val chain: MessageInterceptorChain = MessageInterceptorChain(
        interceptors = listOf(
            DevicesStateInterceptor(application),
            MessageIntervalInterceptor(config),
            MessagePriorityInterceptor(messageArena),
            ProcessMessageInterceptor(application, config),
            AdCacheInterceptor()
        )
    )

    /**
     * Holds the last handler launched; while it is active, new charging broadcasts are dropped,
     * not queued.
     */
    private var delayJob: Job? = null

    companion object {
        val ACTIONS = listOf(
            Intent.ACTION_BATTERY_CHANGED,
            Intent.ACTION_PACKAGE_ADDED,
            Intent.ACTION_PACKAGE_REMOVED
        )

        /**
         * Shared by all instances through the companion, so a second instance cannot register
         * while another instance is registered.
         */
        var installed = false
            private set
    }

    private fun filterASentBattery(intent: Intent) {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("Notification-----", "On put battery", null)
        }
        // A missing status extra gives -1, which matches no branch below, so that broadcast is
        // ignored, like discharging or not-charging states.
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL -> {
                // Battery-changed can arrive many times during one charge, so this check keeps it
                // to one running handler.
                if (delayJob?.isActive == true) {
                    return
                }
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("Notification-----", "On put battery inner", null)
                }
                delayJob?.cancel()
                // The handler runs in the global scope on the main dispatcher, so it outlives this
                // receiver call; it receives this producer and the triggering intent.
                delayJob = Global.coroutineScope.launch(context = Dispatchers.Main) {
                    HighBehaviorIntentHandler(this@HighBehaviorProducerImpl, intent).handle()
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent has a null action, which is not in ACTIONS, so it returns here.
        if (intent?.action !in ACTIONS) {
            return
        }
        // Package added and removed are in ACTIONS but have no branch here, so they pass the check
        // above and have no effect.
        when (intent?.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                filterASentBattery(intent)
            }
        }
    }

    override fun stopWatch() {
        if (!installed) {
            return
        }

        application.unregisterReceiver(this)

        installed = false
    }

    override fun watch() {
        if (installed) {
            return
        }

        val filter = IntentFilter()
        ACTIONS.forEach {
            filter.addAction(it)
        }

        // Battery-changed is sticky, so a device that is already charging when watch is called
        // usually starts a handler at once.
        application.registerReceiverExt(this, filter)

        installed = true
    }
}

/*
 * Listens for time, locale, battery and connectivity system broadcasts. On each one it asks the
 * scheduler producer to refresh, then logs an analytics event that says whether a connectivity
 * change or some other system broadcast caused it. watch registers the receiver for every listed
 * action, and stopWatch removes it; the installed flag stops either call from running twice in a
 * row.
 */
package com.elletra.notification.producer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.ext.registerReceiverExt
import com.ixvodor.base.service.IEventLoggerManager

internal class BroadCastPublisher(
    private val application: Context,
    private val schedulerBehaviorProducerImpl: SchedulerBehaviorProducerImpl
) :
    BroadcastReceiver() {
    companion object {
        val ACTIONS = listOf(
            Intent.ACTION_TIME_TICK, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_LOCALE_CHANGED,
            Intent.ACTION_BATTERY_CHANGED,
            Intent.ACTION_BATTERY_OKAY, Intent.ACTION_BATTERY_LOW,
            ConnectivityManager.CONNECTIVITY_ACTION/*网络情况发生变化*/
        )

        /**
         * This flag lives in the companion, so every instance shares it: while any instance is
         * registered, watch on another instance returns at once.
         */
        var installed = false
            private set
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Refresh runs before the action is checked, so every delivered broadcast triggers it,
        // whatever its type.
        schedulerBehaviorProducerImpl.refresh()
        if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("Notification-----", "BroadCastPublisher onReceive: connectivity change", null)
            }
            IEventLoggerManager.get().firebaseEvent(
                "trigg_alarm_refreshes", "intent_change"
            )
        } else {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("Notification-----", "BroadCastPublisher onReceive: other system broad cast", null)
            }
            IEventLoggerManager.get()
                .firebaseEvent("trigg_alarm_refreshes", "system_broadcast")
        }
    }

    fun stopWatch() {
        if (!installed) {
            return
        }

        application.unregisterReceiver(this)

        installed = false
    }

    fun watch() {
        if (installed) {
            return
        }

        val filter = IntentFilter()
        ACTIONS.forEach {
            filter.addAction(it)
        }

        // Battery-changed is a sticky broadcast, so registering usually delivers its current value
        // at once, and onReceive runs a first refresh straight away.
        application.registerReceiverExt(this, filter)

        installed = true
    }
}

/*
 * Sends analytics events to Firebase and is registered with AutoService so that a ServiceLoader
 * lookup of IEventLoggerManager finds it. Every firebaseEvent overload first asks interval whether
 * to drop the event, then builds a Bundle, writes it to Logcat when OPEN_LOGGER is set, and calls
 * logEvent. develop skips that filter and always logs under the name develop. Any exception while
 * building or sending is swallowed, so callers never see a failure.
 */
package com.elletra.lib_third.service

import android.os.Bundle
import android.util.Log
import com.google.auto.service.AutoService
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager

@AutoService(IEventLoggerManager::class)
class EventLoggerManager : IEventLoggerManager {
    /**
     * The filter flag is computed once from cloud config when the instance is built, and only the
     * exact value 1 turns it on; a later config change does not affect this instance.
     */
    private val cloudManager = ICloudManager.get()
    // When the cloud switch is on, events in the blacklist are not reported
    private val enableEventFilter = cloudManager.getCloudConfigByKeyLong("frequent_punching_start") == 1L

    /**
     * Returns true only when filtering is on and the name exactly matches a blackList entry. For
     * example, pop_limitation is dropped when the config is 1 and logged when it is 0.
     */
    private fun interval(eventName:String):Boolean{
        return enableEventFilter && blackList.contains(eventName)
    }

    /**
     * Each optional argument becomes a Bundle entry only when it is non-null, so a call with all
     * of them null logs the event with an empty Bundle. status is stored as an int and the others
     * as strings.
     */
    override fun firebaseEvent(eventName: String, type: String?, style: String?, status: Int?,fromBy:String?) {
        if (interval(eventName)){
            if (BuildConfig.OPEN_LOGGER) Log.e("interval event", "eventName:$eventName,type:$type", null)
            return
        }
        try {
            val b = Bundle()
            type?.let { b.putString("aa_type", type) }
            style?.let { b.putString("style", style) }
            status?.let { b.putInt("aa_status", status) }
            fromBy?.let { b.putString("aa_from", fromBy) }

            if (BuildConfig.OPEN_LOGGER) {
                Log.e(
                    "firebaseEvent",
                    "eventName:$eventName,type:$type,style:$style,status:$status,from:$fromBy",
                    null
                )
            }
            val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
            firebaseAnalytics.logEvent(eventName, b)
        } catch (e: Exception) {
        }
    }

    override fun develop(vararg pair: Pair<String, String>) {
        try {
            val b = Bundle()
            for ((key, value) in pair) {
                b.putString(key, value)
            }
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("develop", b.toString(), null)
            }
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
            firebaseAnalytics.logEvent("develop", b)
        } catch (e: Exception) {
        }
    }

    override fun firebaseEvent(eventName: String, vararg pair: Pair<String, String>) {
        if (interval(eventName)){
            if (BuildConfig.OPEN_LOGGER) Log.e("interval event", "eventName:$eventName", null)
            return
        }
        try {
            val b = Bundle()
            // A repeated key overwrites the earlier value, because a Bundle keeps one value per
            // key.
            for ((key, value) in pair) {
                b.putString(key, value)
            }
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("firebaseEvent", "eventName:$eventName, $b", null)
            }
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
            firebaseAnalytics.logEvent(eventName, b)
        } catch (e: Exception) {
        }
    }

    override fun firebaseEvent(eventName: String, pairs: List<Pair<String, String>>) {
        if (interval(eventName)){
            if (BuildConfig.OPEN_LOGGER) Log.e("interval event", "eventName:$eventName", null)
            return
        }
        try {
            val b = Bundle()
            pairs.forEach {
                b.putString(it.first, it.second)
            }
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("firebaseEvent", "eventName:$eventName, $b", null)
            }
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
            firebaseAnalytics.logEvent(eventName, b)
        } catch (e: Exception) {
        }
    }

    companion object{
        /**
         * Names must match exactly to be suppressed, and suppression applies only while the cloud
         * flag is 1.
         */
        private val blackList = listOf(
            "trigger_condition",
            "pop_limitation",
        )
    }

}

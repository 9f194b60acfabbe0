/*
 * Stores typed app settings in a Preferences DataStore named webPrefs, opened through the context
 * in Global.cxt. The runtime type of the default or value picks the DataStore key type, so each
 * name must always be read and written with the same type. read blocks the caller until the first
 * stored snapshot is mapped. write returns at once and runs the edit on an IO coroutine, then
 * calls the optional callback. Because of this, a read made right after a write may still see the
 * old value.
 */
package com.ixvodor.browser.common

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey as floatKey
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import androidx.datastore.preferences.preferencesDataStore

import com.ixvodor.base.cst.Global

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object PrefHelper {
    internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "webPrefs")
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Supports only Int, Long, Float, Boolean and String. A null value or any other type falls to
     * the else branch and throws IllegalArgumentException. The unchecked cast holds because each
     * branch builds a key that matches the runtime class of value.
     */
    private fun <T> generateKey(key: String, value: T) = when (value) {
        is Int -> intKey(key)
        is Long -> longKey(key)
        is Float -> floatKey(key)
        is Boolean -> booleanKey(key)
        is String -> stringKey(key)
        else -> throw IllegalArgumentException("Unsupported param type")
    } as Preferences.Key<T>

    /**
     * Maps only the first emitted snapshot and returns the stored value, or o when the key is
     * absent. For example, getValue(KEY_DESKTOP_MODE, false) returns false until a Boolean has
     * been written.
     */
    internal suspend fun <T> getValue(key: String, o: T) =
        Global.cxt.dataStore.data.map {
            when (o) {
                is Int -> it[generateKey(key, o)] ?: o
                is Long -> it[generateKey(key, o)] ?: o
                is Float -> it[generateKey(key, o)] ?: o
                is Boolean -> it[generateKey(key, o)] ?: o
                is String -> it[generateKey(key, o)] ?: o
                else -> throw IllegalArgumentException("Unsupported param type")
            }
        }.first() as T

    /**
     * Blocks the calling thread with runBlocking until the value or the default is available.
     */
    fun <T> read(key: String, o: T) = runBlocking { getValue(key, o) }

    fun <T> write(key: String, value: T, complete: (suspend () -> Unit)? = null) {
        // The key is built before launching, so an unsupported type throws in the caller rather
        // than inside the coroutine.
        val it = generateKey<T>(key, value)
        scope.launch {
            Global.cxt.dataStore.edit { p -> p[it] = value }
            // Runs only after edit has committed the change, and runs on the IO dispatcher rather
            // than on the caller's thread.
            complete?.invoke()
        }
    }

    /**
     * These strings are the names stored on disk. Renaming one makes values saved under the old
     * name unreachable.
     */
    const val KEY_USER_AGENT = "user_agent_value"
    const val KEY_TAB_HISTORY_RECORD = "tab_history_record"
    const val KEY_DESKTOP_MODE = "desktop_mode"
    const val KEY_FIRST_SHOW_HIGH_VALUE_AD = "fshva"
    const val KEY_SECOND_DAY_SHOW_HIGH_VALUE_AD = "sdfshva"
    const val KEY_TODAY_FIRST_SHOW_AD_TIMESTAMP = "today_first_show_ad_timestamp"
    const val KEY_TODAY_SHOW_AD_COUNT = "today_show_ad_count"
    const val KEY_IS_EU = "is_eu"
    const val KEY_HAS_AGREE_EU_PRIVACY = "agree_eu_privacy"
    const val KEY_SECOND_DAY_OPENED = "second_day_opened"
    const val KEY_HOME_NET_BALL_POSITION = "net_ball_position"
    const val KEY_SHOW_PROCESS_GUIDE = "shown_process_guide"
    const val KEY_SCAN_BY_PROCESS_GUIDE = "scan_by_process_guide"
    const val KEY_USER_TODAY_FIRST_INTO_HOME_TIME = "user_today_first_into_home_time"
    const val KEY_NOTIFICATION_PUSH_TOKEN = "notification_push_token"
    const val KEY_PUSH_TOKEN_BIND_TIME = "push_token_bind_time"
    const val KEY_NOTIFICATION_LOAD_DATA_TIMESTAMP = "notification_load_data_timestamp"
    const val KEY_NEW_USER_ENTER_HOME_TIME = "new_user_enter_home_time"
    const val KEY_NEW_USER_INTO_HOME = "new_user_into_home"
    const val KEY_DEVICE_User_Agent = "device_user_agent"
    const val KEY_DEVICE_UUID = "device_uuid"
    const val KEY_DEVICE_UDID = "device_udid"
    const val KEY_DEVICE_androidID = "device_androidID"
    const val KEY_RECORD_QUIZ_FINISH_LOCAL_ROOM_COUNT = "record_quiz_finish_local_count"
    const val KEY_RECORD_QUIZ_FINISH_CLOUD_COUNT = "record_quiz_finish_cloud_count"
    const val KEY_RECEIVED_REWARD_LEVELS = "received_levels"
    const val KEY_NETWORK_TRAFFIC = "network_traffic"
    const val KEY_INTERCEPT_NOTIFICATIONS = "intercept_notifications"
    const val KEY_NT_INTERCEPT_WHITELIST = "nt_intercept_whitelist"
}

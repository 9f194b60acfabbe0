/*
 * Does the same type dispatch as SavePreferenceValue. SavePreferenceWithCallback calls it when its
 * first edit fails.
 */
package com.ixvodor.browser.common

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * 可同[SavePreferenceValue]一样，存储参数[value]到[key]中
 */
fun SaveTypedPreference(prefs: MutablePreferences, key: Preferences.Key<*>, value: Any) {
    // Any type other than Int, Long, Float, Boolean or String throws, so the same value that
    // failed in SavePreferenceValue for its type fails here too.
    return when (value) {
        is Int -> prefs.set(key as Preferences.Key<Int>, value)
        is Long -> prefs.set(key as Preferences.Key<Long>, value)
        is Float -> prefs.set(key as Preferences.Key<Float>, value)
        is Boolean -> prefs.set(key as Preferences.Key<Boolean>, value)
        is String -> prefs.set(key as Preferences.Key<String>, value)
        else -> throw IllegalArgumentException("Unsupported param type")
    }
}

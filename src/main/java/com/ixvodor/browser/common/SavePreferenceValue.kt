/*
 * Writes one value into MutablePreferences and picks the key's type from the value's runtime
 * class.
 */
package com.ixvodor.browser.common

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * 将参数[value]的值存储到[key]中
 */
fun SavePreferenceValue(
    prefs: MutablePreferences,
    key: Preferences.Key<*>,
    value: Any
) {
    // Only Int, Long, Float, Boolean and String are handled, so a Double such as 1.0 throws
    // IllegalArgumentException. The key cast is unchecked, so this line does not reject a key
    // whose declared type differs.
    return when (value) {
        is Int -> prefs.set(key as Preferences.Key<Int>, value)
        is Long -> prefs.set(key as Preferences.Key<Long>, value)
        is Float -> prefs.set(key as Preferences.Key<Float>, value)
        is Boolean -> prefs.set(key as Preferences.Key<Boolean>, value)
        is String -> prefs.set(key as Preferences.Key<String>, value)
        else -> throw IllegalArgumentException("Unsupported param type")
    }
}

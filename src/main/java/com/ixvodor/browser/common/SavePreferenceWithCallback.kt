package com.ixvodor.browser.common

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.ixvodor.base.cst.Global

/**
 * 保存配置[value]到[key]，如果存储成功，则执行[callback]块
 */
suspend fun SavePreferenceWithCallback(
    callback: (suspend () -> Unit)? = null,
    value: Any, key: Preferences.Key<*>
) {
    runCatching {
        with(PrefHelper) { Global.cxt.dataStore }
            .edit { SavePreferenceValue(it, key, value) }
    }.onSuccess {
        // Runs only after the edit completes without throwing.
        callback?.invoke()
    }.onFailure {
        // Reached when the edit throws. It repeats the write with the same
        // key and value.
        PrefHelper
            .run { Global.cxt.dataStore }
            .edit { prefs -> SaveTypedPreference(prefs, key, value) }
    }
}

/*
 * Saves an edited string into the shared map, sets the whole map as Firebase Remote Config in-app
 * defaults, then calls onRemoteConfigDefaultsSet on the main thread.
 */
package com.ixvodor.browser.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 为远程配置[remoteConfig]设置默认值
 * @param state 要查询或者设置的参数值
 * @param values 所有要查询或者设置的参数的集合
 * @param key 要查询或者设置的参数键
 */
suspend fun SetRemoteConfigDefaults(
    state: MutableState<String?>,
    values: SnapshotStateMap<String, Any>,
    key: String
) {
    val new = state.value
    // When the state is null, nothing is written, but the callback below still runs.
    if (new != null) {
        values[key] = new
        // The returned Task is not awaited, so the callback can run before the defaults are
        // applied.
        Firebase.remoteConfig.setDefaultsAsync(values)
    }
    withContext(Dispatchers.Main) { onRemoteConfigDefaultsSet() }
}

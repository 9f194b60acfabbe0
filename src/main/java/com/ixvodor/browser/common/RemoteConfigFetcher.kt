package com.ixvodor.browser.common

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/** 内部：读取 Firebase Remote Config 的全部值并塞入 Compose 状态。 */
class RemoteConfigFetcher(
        private val configValues: SnapshotStateMap<String, String>,
) {
    fun fetch() {
        // Holds activated values and in-app defaults only, and starts no network fetch.
        val all = Firebase.remoteConfig.all
        val entries = ArrayList<Pair<String, String>>(all.size)
        for ((k, v) in all) {
            entries.add(k to v.asString())
        }
        // Overwrites matching keys and keeps keys absent from config.
        configValues.putAll(entries)
    }
}

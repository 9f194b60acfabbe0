package com.ixvodor.browser.common

import androidx.compose.runtime.snapshots.Snapshot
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
        // Overwrites matching keys and keeps keys absent from config, in one change: the editor's
        // list reads the map as it is laid out and keeps what it read, so a write per key landing
        // during that read could leave it on a part of the values, with no later write to renew it.
        Snapshot.withMutableSnapshot { configValues.putAll(entries) }
    }
}

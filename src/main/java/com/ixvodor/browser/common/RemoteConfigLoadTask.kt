package com.ixvodor.browser.common

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在 IO 线程上从 Firebase Remote Config 读取全部键值并填充 Compose 状态。 */
class RemoteConfigLoadTask(
        private val configValues: SnapshotStateMap<String, String>,
) {
    suspend fun load() {
        // Keeps the read off the main thread, so the state map is written from IO.
        withContext(Dispatchers.IO) { RemoteConfigFetcher(configValues).fetch() }
    }
}

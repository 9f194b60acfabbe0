/*
 * Lists every entry of the shared values map in a lazy column padded by pv. Each row gets the key
 * list, the map, the search text and the scope, and does its own filtering and saving.
 */
package com.ixvodor.browser.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import kotlinx.coroutines.CoroutineScope

/**
 * 配置调试包列表数据内容
 */
@Composable
fun EditCloudListContent(
    pv: PaddingValues,
    values: SnapshotStateMap<String, Any>,
    search: MutableState<String>,
    scope: CoroutineScope
) {
    LazyColumn(
        modifier = Modifier.padding(pv),
        content = {
            val keys = values.keys.toList()
            items(keys.size) { index ->
                EditCloudItemContent(index, keys, values, search, scope)
            }
        }
    )
}

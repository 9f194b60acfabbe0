/*
 * Draws one editable row of the settings list: it finds the key at the given index, hides the row
 * when a non-empty search text is not in the key, and shows a text field filled from the map
 * value. Typing changes only a local copy. A check button appears only while the field has focus,
 * and it launches SetRemoteConfigDefaults in the caller's scope to write that copy back.
 */
package com.ixvodor.browser.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 配置调试包行数据的内容
 * @param index 当前要编辑的条目位置
 * @param keys 条目名称集合
 * @param values reactive存储值集合
 * @param search searchbar的文本
 * @param scope [CoroutineScope]
 */
@Composable
fun LazyItemScope.EditCloudItemContent(
    index: Int, keys: List<String>,
    values: SnapshotStateMap<String, Any>,
    search: MutableState<String>,
    scope: CoroutineScope
) {
    val key = keys[index]
    // The match is a case-sensitive substring test, so the search "url" hides the key "URL_HOST".
    // A hidden row emits nothing.
    if (search.value.isNotEmpty() && !key.contains(search.value)) return
    // The remember has no keys, so the text is read from the map once for this row. Later changes
    // to values[key] do not refill the field.
    val cachedValue = remember { mutableStateOf(values[key] as String?) }
    val isBeingInput = remember { mutableStateOf(false) }
    // If the key maps to null, no field is drawn.
    cachedValue.value?.let {
        TextField(
            value = it,
            onValueChange = { text -> cachedValue.value = text },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focus -> isBeingInput.value = focus.isFocused },
            label = {
                Text(text = key)
            },
            trailingIcon = {
                // 输入时显示保存按钮，点击后写入远程配置默认值
                if (isBeingInput.value) {
                    // The write is a suspend call, so it runs in the caller's scope. Passing the
                    // whole state object lets it read the latest typed text.
                    IconButton(onClick = {
                        scope.launch { SetRemoteConfigDefaults(cachedValue, values, key) }
                    }) {
                        Icon(imageVector = Icons.Default.Check, contentDescription = null)
                    }
                }
            }
        )
    }
}

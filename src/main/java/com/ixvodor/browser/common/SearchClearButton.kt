/*
 * A 16 dp icon button that empties the search text and reports the empty string to onTextChange.
 */
package com.ixvodor.browser.common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 搜索框的"清空"小按钮。
 * [searchState] 是当前搜索词；点击清空并通知 [onTextChange]（"" ）。
 */
class SearchClearButton(
        private val searchState: MutableState<String>,
        private val onTextChange: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered per pair of searchState and onTextChange, so the kind 0 click handler is
        // rebuilt only when either one changes.
        val callback = remember(searchState, onTextChange) { SearchBarCallback(0, searchState, onTextChange) }
        // The button is drawn with ClearIconComposable.
        IconButton(
            onClick = callback,
            modifier = Modifier.size(16.dp),
            content = { ClearIconComposable() }
        )
    }
}

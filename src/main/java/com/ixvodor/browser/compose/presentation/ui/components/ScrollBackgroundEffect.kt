/*
 * Links a list's scrolling to a background color by collecting a snapshot flow into
 * ScrollBackgroundCollector; it suspends indefinitely, so callers run it in a coroutine.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color

/**
 * 监听列表的滚动变化
 * 当第一项不可见时，背景色完全不透明
 */
suspend fun ScrollBackgroundEffect(
    listState: LazyListState,
    fadeDistance: Float,
    color: Color,
    backgroundState: MutableState<Color>
) {
    // Emits only when the first visible index changes, and that index is the value the collector
    // receives.
    snapshotFlow {
        listState.firstVisibleItemIndex
    }.collect(ScrollBackgroundCollector(listState, fadeDistance, color, backgroundState))
}

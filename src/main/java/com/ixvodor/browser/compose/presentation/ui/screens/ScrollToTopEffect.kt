/*
 * Animates a lazy list back to its first item with no offset; it must be called from a coroutine.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToTopEffect(listState: LazyListState) {
    // 滚动到顶部
    listState.animateScrollToItem(index = 0, scrollOffset = 0)
}

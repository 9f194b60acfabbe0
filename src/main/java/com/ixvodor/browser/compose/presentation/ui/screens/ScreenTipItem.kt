/*
 * Lazy-list item that holds ScreenTipHideView in a full-width box 200dp high, wired so its action
 * opens the tab history screen through TabHistoryClickAction.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ScreenTipItem(private val context: Context) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A new action object is built on each recomposition, but it holds only the context,
            // so nothing carries over.
            ScreenTipHideView(TabHistoryClickAction(context))
        }
    }
}

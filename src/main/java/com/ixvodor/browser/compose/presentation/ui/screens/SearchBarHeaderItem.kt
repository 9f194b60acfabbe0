/*
 * Lazy-list item that draws SearchBarHeader and gives it three click actions, for search, voice
 * recording and scanning, all built from the same context.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.google.accompanist.permissions.PermissionState

class SearchBarHeaderItem(
    private val searchBarKey: Color,
    private val searchBarVisibleState: MutableState<Boolean>,
    private val context: Context,
    private val permissionState: PermissionState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SearchBarHeader(
            searchBarKey,
            searchBarVisibleState.value,
            SearchClickAction(context),
            RecordClickAction(context, permissionState),
            ScanClickAction(context)
        )
    }
}

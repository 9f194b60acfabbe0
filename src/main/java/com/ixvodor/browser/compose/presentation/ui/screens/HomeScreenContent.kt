package com.ixvodor.browser.compose.presentation.ui.screens

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.permissions.PermissionState
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel

/**
 * The home screen's list over its background: [HomeScaffoldContent] with the screen's states. The
 * list reports its bounds to [drawBounds] (for the home tab's snapshot); the background behind it
 * is the caller's, so the list itself stays transparent.
 */
@Composable
fun BoxScope.HomeScreenContent(
    drawBounds: MutableState<Rect?>,
    listState: LazyListState,
    context: Context,
    privateTab: MutableState<Boolean>,
    permissionState: PermissionState,
    viewModel: HomeScreenViewModel,
    nativeAd: MutableState<View>,
    isAiListExpanded: Boolean,
    isTop: State<Boolean>,
) {
    val content = remember(isAiListExpanded) {
        HomeScaffoldContent(drawBounds, listState, context, privateTab, permissionState, viewModel, nativeAd, isAiListExpanded, isTop)
    }
    content(this, Color.Transparent)
}

package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.compose.presentation.ui.components.NetPanel

class HomeScaffoldContent(
    private val headerHeight: MutableState<androidx.compose.ui.geometry.Rect?>,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val context: android.content.Context,
    private val searchState: MutableState<Boolean>,
    private val permissionState: com.google.accompanist.permissions.PermissionState,
    private val viewModel: com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel,
    private val netState: MutableState<android.view.View>,
    private var tallSpacerFlag: Boolean,
    private val netShowState: androidx.compose.runtime.State<Boolean>,
) {
    /**
     * Called inside a box; the list fills it and anything emitted afterwards draws on top.
     */
    @Composable
    operator fun invoke(it: androidx.compose.foundation.layout.BoxScope, backgroundColor: androidx.compose.ui.graphics.Color) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .windowInsetsPadding(WindowInsets.statusBars)
                .onGloballyPositioned(remember(headerHeight) {
                    // Remembered per headerHeight state object, so the callback is rebuilt only
                    // when a different state is passed in.
                    { coordinates: LayoutCoordinates -> headerHeight.value = coordinates.boundsInRoot() }
                }),
            state = listState
        ) {
            item { ScreenTipItem(context) }
            // Pinned, so the search bar stays visible while the list scrolls under it.
            stickyHeader {
                SearchBarHeaderItem(
                    backgroundColor,
                    searchState,
                    context,
                    permissionState,
                )
            }
            item { BannerItem(viewModel) }
            item {
                Spacer(modifier = Modifier.height(20.dp))
                Box(modifier = Modifier.wrapContentSize()) {
                    // Reading netState.value here makes this item recompose when it changes.
                    nativeAdView(netState.value, viewModel)
                }
            }
            item {
                Box(modifier = Modifier.wrapContentSize()) {
                    aiUseList(viewModel)
                }
            }
            item {
                // tallSpacerFlag is fixed at construction, so the bottom gap is 40 dp or 60 dp for
                // this instance.
                if (tallSpacerFlag) {
                    Spacer(modifier = Modifier.height(40.dp))
                } else {
                    Spacer(modifier = Modifier.height(60.dp))
                }
            }
        }
        // The traffic panel needs both the preference and the show state enabled
        val networkPref = PrefHelper.read("network_traffic", true)
        // The preference is read on every recomposition and counts as on when never set. Emitted
        // after the list so the panel overlays it.
        if (netShowState.value && networkPref) {
            NetPanel()
        }
    }
}

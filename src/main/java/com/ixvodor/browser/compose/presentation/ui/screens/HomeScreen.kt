/*
 * Builds the browser's home screen. HomeScreen gathers the view model, the scroll state, a native
 * ad view, the selected tab's private-mode flag and the microphone permission state, and passes
 * them to HomeScreenContent inside a background that fades over 250 dp of scrolling. The
 * remembered drawBounds and privateTab states are shared with a lifecycle observer: on each resume
 * it reads drawBounds and writes privateTab. The other composables are small pieces with previews:
 * a tip header, a search bar, and wrappers around the AI tools list, banner and ad section.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.ixvodor.browser.R
import com.ixvodor.browser.common.trafficFloatButtonState
import com.ixvodor.browser.compose.presentation.ui.components.AIToolsList
import com.ixvodor.browser.compose.presentation.ui.components.AdSection
import com.ixvodor.browser.compose.presentation.ui.components.BannerLayoutWithIndicator
import com.ixvodor.browser.compose.presentation.ui.components.TransitionScaffoldBackground
import com.ixvodor.browser.compose.presentation.ui.components.createNativeAd
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import com.ixvodor.browser.tab_history.TabHistory

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeScreen() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // and the content below all share one view model.
    val homeScreenViewModel = viewModel<HomeScreenViewModel>()
    // This is LiveData, so it reads true until the first emission; the State object itself is
    // passed down, so reads of it happen in the content.
    val isTop = trafficFloatButtonState.observeAsState(initial = true)
    // Reading .value here subscribes HomeScreen itself, so each change of the flow recomposes the
    // whole screen.
    val isAiListExpanded = homeScreenViewModel.aiListIsExpanded.collectAsState().value
    // The same list state feeds both the background fade and the scrolling content, so the scroll
    // offset drives the fade.
    val listState = rememberLazyListState()
    val context = LocalContext.current
    // The ad view is built once, on first composition; recompositions keep it (and its listener).
    val nativeAd = remember {
        mutableStateOf<View>(createNativeAd(context, homeScreenViewModel))
    }
    val observableLifecycle = LocalLifecycleOwner.current.lifecycle
    val homeLayoutView = LocalView.current
    // Stays null until a bounds rectangle is stored; while it is null, the observer skips the
    // screenshot on resume.
    var drawBounds = remember { mutableStateOf<Rect?>(null) }
    // The initial value is read once, on first composition, and is false when no tab is selected;
    // later changes come only from the observer on resume.
    val privateTab: MutableState<Boolean> =
        remember { mutableStateOf(TabHistory.selectTab?.privateMode ?: false) }
    // The grant or denial outcome is handled by SpeechPermissionCallback.
    val permissionState = rememberPermissionState(
        "android.permission.RECORD_AUDIO",
        SpeechPermissionCallback(context)
    )
    // Re-register the resume observer whenever the selected tab changes
    DisposableEffect(TabHistory.selectTab?.id) {
        // Each replacement observer captures the same remembered state objects, so a tab change
        // does not lose bounds already recorded.
        val observer = HomeScreenLifecycleObserver(
            drawBounds,
            homeLayoutView,
            privateTab,
        )
        // A LifecycleRegistry replays events up to its current state to a new observer, so
        // registering while resumed triggers ON_RESUME at once.
        observableLifecycle.addObserver(observer)
        onDispose {
            // Removal runs on dispose and before each re-registration, so at most one of these
            // observers is attached at a time.
            observableLifecycle.removeObserver(observer)
        }
    }
    TransitionScaffoldBackground(
        lazyListState = listState, fadeDistance = 250.dp
    ) {
        HomeScreenContent(
            drawBounds,
            listState,
            context,
            privateTab,
            permissionState,
            homeScreenViewModel,
            nativeAd,
            isAiListExpanded,
            isTop,
        )
    }
}

@Composable
@Preview
fun HomeScreenPreViewShow() {
    // Renders the tip view with a no-op click handler.
    ScreenTipHideView {}
}

/**
 * Shows a right-aligned add-tab button that calls tabClick, then a large headline of at most two
 * lines, ending in an ellipsis when it is longer.
 */
@Composable
fun ScreenTipHideView(tabClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable comes after padding(5.dp), so only the inner 24 dp icon area takes clicks, not
        // the whole 34 dp white square.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .align(alignment = Alignment.End)
                .background(color = Color.White, shape = RoundedCornerShape(6.dp))
                .padding(5.dp)
                .clickable { tabClick() }
        ) {
            Image(
                painter = painterResource(R.drawable.ic_main_top_add_tab),
                modifier = Modifier
                    .size(24.dp)
                    .align(alignment = Alignment.TopEnd),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The 28 dp end padding keeps the headline clear of the right edge.
        Text(
            text = stringResource(R.string.home_main_hide_view_desc),
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 28.dp),
            fontSize = 34.sp,
            fontWeight = FontWeight.ExtraBold,
            lineHeight = 42.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }

}

/**
 * A 50 dp search bar: tapping the middle text area calls onClick, and the QR and record icons call
 * their own callbacks.
 */
@Composable
fun SearchBarHeader(
    topBackgroundColor: Color,
    isPrivate: Boolean,
    onClick: () -> Unit,
    recordOnClick: () -> Unit,
    qrScanOnClick: () -> Unit
) {
    // In private mode the left icon is the private icon; otherwise it is the Google icon.
    val iconResId = if (isPrivate) {
        R.drawable.ic_s_private
    } else {
        R.drawable.ic_google
    }
    // background comes after the 20 dp horizontal padding, so the color fills only the inner area
    // and leaves 20 dp uncolored on each side.
    Box(
        modifier = Modifier
            .height(50.dp)
            .padding(horizontal = 20.dp)
            .background(topBackgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The rounded 12 dp clip and border come before the 16 dp inner padding, so the outline
        // wraps the full bar width.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color.Transparent)
                .border(
                    border = BorderStroke(2.dp, Color.Black),
                    shape = RoundedCornerShape(12.dp)
                )
                .fillMaxSize()
                .background(color = Color.Transparent)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                Modifier.size(26.dp)
            )
            // weight(1f) gives this box all the width left after the 26 dp icons and the 12 dp
            // spacer, so the whole gap is the search tap target, not just the text.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(weight = 1f)
                    .fillMaxHeight()
                    .clickable { onClick() }, contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = stringResource(R.string.search),
                    modifier = Modifier.padding(start = 8.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
            Image(
                painter = painterResource(id = R.drawable.ic_main_top_qr),
                contentDescription = null,
                Modifier
                    .size(26.dp)
                    .clickable {
                        qrScanOnClick()
                    }
            )
            Spacer(modifier = Modifier.width(12.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_main_top_record),
                contentDescription = null,
                Modifier
                    .size(26.dp)
                    .clickable {
                        recordOnClick()
                    }
            )
        }
    }
}

@Composable
@Preview
fun SearchBarPreview() {
    SearchBarHeader(Color.White, false, {}, {}, {})
}

@Composable
fun aiUseList(viewModel: HomeScreenViewModel) {
    AIToolsList(viewModel)
}

@Composable
@Preview
fun aiUseListViewPreview() {
    val model = viewModel<HomeScreenViewModel>()
    aiUseList(viewModel = model)
}

@Composable
fun bannerFunction(viewModel: HomeScreenViewModel) {
    val context = LocalContext.current
    // Without an initial value this is null until the LiveData emits; until then the banner click
    // handler receives id 0.
    val entity = viewModel.questionLiveData.observeAsState()
    // A new BannerModuleClick is built on each recomposition, so it always carries the latest
    // question id.
    BannerLayoutWithIndicator(
        viewModel, BannerModuleClick(
            context,
            entity.value?.id ?: 0,
            viewModel
        )
    )
}

@Composable
@Preview
fun bannerPreview() {
    // The preview takes a view model from viewModel(), so it needs an environment that can
    // construct HomeScreenViewModel.
    val model = viewModel<HomeScreenViewModel>()
    bannerFunction(viewModel = model)
}

@Composable
fun nativeAdView(adView: View, viewModel: HomeScreenViewModel) {
    AdSection(adView = adView, viewModel = viewModel)
}

@Composable
@Preview
fun nativeAdViewPreview() {

}

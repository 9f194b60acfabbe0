/*
 * Builds the main screen: MainContent stacks the navigation host above a thin divider and the
 * bottom bar, and shows the options sheet while the top-level showBottomSheet flag is true.
 * NavGraph hosts the app's routes, starting at the home route.
 */
package com.ixvodor.browser.compose.presentation.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import app.compose.lambdas.DismissBottomSheetAction
import app.compose.lambdas.FadeInTransition
import app.compose.lambdas.FadeOutTransition
import app.compose.lambdas.ModalSheetContent
import app.compose.lambdas.NavGraphRoutesBuilder
import app.compose.lambdas.TabUrlLaunchSuspend
import app.compose.lambdas.ToggleBottomSheetAction
import com.ixvodor.base.compose.common.LocalNavController
import com.ixvodor.base.compose.router.Screen
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.MainViewModel
import com.ixvodor.browser.compose.presentation.ui.screens.BottomNavigationBar

/**
 * Top-level snapshot state that lives outside any composable, so MainContent recomposes when any
 * code in the app changes it.
 */
var showBottomSheet by mutableStateOf(false)

@Composable
fun MainContent(
    modifier: Modifier = Modifier,
    model: MainViewModel = viewModel()
) {
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The effect is keyed on the observed value, so each new initSearch value, null included,
    // cancels the running block and starts it again.
    model.initSearch.observeAsState().run {
        LaunchedEffect(this.value, TabUrlLaunchSuspend(this, context))
    }
    Column(modifier = Modifier) {
        // weight(1f) gives the host all the height left over after the divider and the bar are
        // measured.
        NavGraph(modifier = Modifier.weight(1f))
        HorizontalDivider(thickness = 0.5.dp)
        BottomNavigationBar(onOptionsClick = ToggleBottomSheetAction)
    }

    if (showBottomSheet) {
        // Logged once each time the options sheet is shown
        LaunchedEffect(Unit) {
            IEventLoggerManager.get().firebaseEvent("options_tab_click")
            IEventLoggerManager.get().firebaseEvent("options_show", "home")
        }
        // ModalSheetContent shows the sheet itself (dismissal, state, no drag handle).
        Column { with(ModalSheetContent(sheetState)) { invoke() } }
    }
}

@Composable
fun NavGraph(
    modifier: Modifier = Modifier
) {
    // The controller comes from a composition local, so the host and any other screen that reads
    // it share one back stack.
    val navController = LocalNavController.current.controller
    // Screen changes fade in and out, and the routes are defined by NavGraphRoutesBuilder.
    NavHost(
        navController = navController,
        startDestination = Screen.Home.route,
        modifier = modifier,
        enterTransition = FadeInTransition,
        exitTransition = FadeOutTransition,
        builder = NavGraphRoutesBuilder
    )
}

package com.ixvodor.browser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ixvodor.base.compose.common.NavigationController
import com.ixvodor.base.compose.common.rememberNavigationController
import com.ixvodor.browser.compose.presentation.ui.screens.MainScreen

/**
 * The main screen's Compose tree: makes the navigation controller, hands it to
 * [onControllerReady] once, and shows [MainScreen] (theme, home/news graph, bottom bar).
 */
@Composable
fun NavigateApplication(onControllerReady: (NavigationController) -> Unit) {
    val navigationController = rememberNavigationController()
    LaunchedEffect(navigationController) { onControllerReady(navigationController) }
    MainScreen(navigationController = navigationController)
}

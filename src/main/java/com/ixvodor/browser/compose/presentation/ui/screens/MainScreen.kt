/*
 * Wraps the main screen content in WingsBrowserTheme and builds a bottom navigation bar whose
 * height grows with the system navigation bar inset. The bar takes the navigation controller from
 * a composition local and observes its current back stack entry, so it recomposes whenever the
 * destination changes.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState

import com.ixvodor.base.compose.common.NavigationController
import com.ixvodor.base.compose.common.localNavController
import com.ixvodor.base.compose.theme.WingsBrowserTheme
import com.ixvodor.browser.MainViewModel

@Composable
fun MainScreen (
    modifier: Modifier = Modifier,
    navigationController: NavigationController,
) {
    WingsBrowserTheme {
        MainScreenContent(navigationController, modifier,)
    }
}

@Composable
fun BottomNavigationBar (model: MainViewModel = viewModel(), onMenuClick: () -> Unit) {
    val navigationController = localNavController.current
    val navigationBarsPadding =
        WindowInsets.navigationBars.asPaddingValues()
    // Collected as state, so each navigation event recomposes the bar with the new entry.
    val navState by navigationController.controller.currentBackStackEntryAsState()

    // The bar keeps 52 dp for its content and adds the bottom inset; for example, a 24 dp gesture
    // area gives a 76 dp bar.
    NavigationBar(
        modifier = Modifier.height(52.dp + navigationBarsPadding.calculateBottomPadding()),
        containerColor = Color.White
    ) {

       BottomBarContent(model, onMenuClick, navState, navigationController)

    }
}

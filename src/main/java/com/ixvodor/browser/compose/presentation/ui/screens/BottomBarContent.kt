package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.ixvodor.base.compose.common.NavigationController
import com.ixvodor.browser.MainNavigationItem
import com.ixvodor.browser.MainViewModel
import com.ixvodor.browser.R

/** The bottom bar's tabs, from the activity's [MainViewModel]. */
@Composable
fun bottomNavItems(model: MainViewModel = viewModel()): List<MainNavigationItem> = model.bottomNavigatorBarItems

/**
 * The main screen around its content: [MainContentSlot] (navigation graph and the bottom bar of
 * [bottomNavItems]) inside the system bars' insets.
 */
@Composable
fun BottomNavigationBar(modifier: Modifier = Modifier, bottomNavItems: List<MainNavigationItem>) {
    Scaffold(modifier = modifier) { insets ->
        MainContentSlot.instance(insets)
    }
}

/** The bottom bar with [onOptionsClick] on its options item. */
@Composable
fun BottomNavigationBar(onOptionsClick: () -> Unit) {
    BottomNavigationBar(onMenuClick = onOptionsClick)
}

/**
 * The bar's items: one per tab of [model], selected when its route is shown, then the options
 * item that runs [onMenuClick].
 */
@Composable
fun RowScope.BottomBarContent(
    model: MainViewModel,
    onMenuClick: () -> Unit,
    navState: NavBackStackEntry?,
    navigationController: NavigationController
) {
    val route = navState?.destination?.route
    model.bottomNavigatorBarItems.forEach { item ->
        NavigationBarItem(
            selected = route == item.route,
            onClick = NavigateToItemAction(item, navigationController),
            icon = { Icon(painterResource(item.icon), contentDescription = null) },
            label = { Text(item.label) }
        )
    }
    NavigationBarItem(
        selected = false,
        onClick = onMenuClick,
        icon = { MenuIconSlot.instance() },
        label = { Text(stringResource(R.string.home_options)) }
    )
}

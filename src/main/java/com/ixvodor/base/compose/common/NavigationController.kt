package com.ixvodor.base.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ixvodor.base.compose.router.Screen

/**
 * Wraps the main screen's [NavHostController]: tab switches keep one entry per tab.
 */
class NavigationController(val controller: NavHostController) {

    /**
     * Goes to [route] as a tab: back to the graph's start keeps the tabs' states, and a tab that
     * is already shown is not stacked again.
     */
    fun navigate(route: String) {
        controller.navigate(route) {
            popUpTo(controller.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }

    /**
     * Goes to [screen] when the graph is set up; a deep link that comes before it is dropped.
     */
    fun safelyNavigateToDeepLinkRoute(screen: Screen) {
        runCatching { controller.graph }.onSuccess { navigate(screen.route) }
    }
}

/** Remembers one [NavigationController] around a new [NavHostController]. */
@Composable
fun rememberNavigationController(): NavigationController {
    val navController = rememberNavController()
    return remember(navController) { NavigationController(navController) }
}

/** The main screen's [NavigationController], provided above the navigation graph. */
val LocalNavController = staticCompositionLocalOf<NavigationController> {
    error("No NavigationController provided")
}

/** The same composition local as [LocalNavController]. */
@get:JvmName("localNavControllerAlias")
val localNavController get() = LocalNavController

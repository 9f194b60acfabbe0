package com.ixvodor.base.compose.router

/**
 * The destinations of the main screen's navigation graph, each with its route.
 */
sealed class Screen(val route: String) {
    /** The home tab: search bar, tools, AI tools, quiz card. */
    data object Home : Screen("home")

    /** The news tab. */
    data object News : Screen("news")
}

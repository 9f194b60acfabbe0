/*
 * Captures every argument of the string-route NavHost overload so the same host can be drawn later
 * by invoking this object during composition. The fields are set once and never change, so each
 * invoke renders the same graph builder, start route, alignment and transitions; navigation state
 * lives in the controller, not here.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * Calls [NavHost] again with the arguments it was first given, for recomposition.
 */
class NavHostComposable(
    private val navController: NavHostController,
    private val startDestination: String,
    private val modifier: Modifier,
    private val contentAlignment: Alignment,
    private val route: String?,
    private val enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
    private val exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
    private val popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
    private val popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
    private val sizeTransform: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
    private val builder: NavGraphBuilder.() -> Unit,
) {
    /**
     * Must run inside composition, since NavHost is itself composable.
     */
    @Composable
    operator fun invoke() {
        // Each stored value goes to its named parameter, and a null sizeTransform is forwarded
        // unchanged.
        NavHost(navController = navController, startDestination = startDestination, modifier = modifier, contentAlignment = contentAlignment, route = route, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition, sizeTransform = sizeTransform, builder = builder)
    }
}

/*
 * Holds every argument for the typed NavHost overloads and replays them in invoke, picking the
 * overload from a mode flag fixed at construction. Two public constructors differ only in the
 * start destination's declared type: a KClass records mode 0 and any other object records mode 1,
 * while the private primary constructor stores the mode with the shared fields. Because
 * startDestination is kept as Any, invoke must check mode and cast back to KClass to reach the
 * KClass overload. Route, typeMap, transitions and builder are passed through unchanged in both
 * modes.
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
import androidx.navigation.NavType
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Calls [NavHost] again with the arguments it was first given, for recomposition.
 * [mode] 0 means the start destination is a [KClass], otherwise it is a route object.
 */
class NavHostContent private constructor(
    private val mode: Int,
    private val navController: NavHostController,
    private val startDestination: Any,
    private val modifier: Modifier,
    private val contentAlignment: Alignment,
    private val route: KClass<*>?,
    private val typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
    private val enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
    private val exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
    private val popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
    private val popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
    private val sizeTransform: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
    private val builder: NavGraphBuilder.() -> Unit,
) {
    /**
     * Used when the start destination is a route object; records mode 1 so invoke calls the Any
     * overload of NavHost.
     */
    constructor(
        navController: NavHostController,
        startDestination: Any,
        modifier: Modifier,
        contentAlignment: Alignment,
        route: KClass<*>?,
        typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
        enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
        exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
        popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
        popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
        sizeTransform: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
        builder: NavGraphBuilder.() -> Unit,
    ) : this(1, navController, startDestination, modifier, contentAlignment, route, typeMap, enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder)

    /**
     * An argument statically typed as KClass resolves to this constructor, being the more specific
     * parameter type, and records mode 0.
     */
    constructor(
        navController: NavHostController,
        startDestination: KClass<*>,
        modifier: Modifier,
        contentAlignment: Alignment,
        route: KClass<*>?,
        typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
        enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
        exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
        popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
        popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
        sizeTransform: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
        builder: NavGraphBuilder.() -> Unit,
    ) : this(0, navController, startDestination, modifier, contentAlignment, route, typeMap, enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder)

    /**
     * Must run inside composition, since both NavHost overloads it calls are composable.
     */
    @Composable
    operator fun invoke() {
        // The field's static type is Any, so without this switch a KClass start destination would
        // go to the Any overload instead of the KClass one.
        when (mode) {
            // The cast cannot fail, because only the KClass constructor sets mode 0 and the
            // primary constructor is private.
            0 -> NavHost(navController = navController, startDestination = startDestination as KClass<*>, modifier = modifier, contentAlignment = contentAlignment, route = route, typeMap = typeMap, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition, sizeTransform = sizeTransform, builder = builder)
            else -> NavHost(navController = navController, startDestination = startDestination, modifier = modifier, contentAlignment = contentAlignment, route = route, typeMap = typeMap, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition, sizeTransform = sizeTransform, builder = builder)
        }
    }
}

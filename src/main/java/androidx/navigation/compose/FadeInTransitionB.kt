/*
 * Supplies a constant fade-in enter transition as a function object for navigation hosts or
 * destinations.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object FadeInTransitionB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The back-stack scope is unused, so every entry fades in the same way over 700 ms.
        return fadeIn(tween(700))
    }
}

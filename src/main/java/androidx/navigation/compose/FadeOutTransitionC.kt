/*
 * Acts as a navigation exit-transition lambda that always returns a plain fade-out.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object FadeOutTransitionC : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // No scope data is read, so each call yields a 700 millisecond fade-out with tween's
        // default easing.
        return fadeOut(tween(700))
    }
}

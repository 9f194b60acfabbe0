/*
 * Gives every animated content switch the same 300 millisecond fade-in, whatever the transition
 * scope.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

object FadeInTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {

    override fun invoke(transitionScope: AnimatedContentTransitionScope<*>): EnterTransition =
            fadeIn(animationSpec = tween(300))
}

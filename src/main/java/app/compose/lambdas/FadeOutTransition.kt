/*
 * Pairs with the fade-in as a 300 millisecond fade-out, so outgoing and incoming content
 * cross-fade in step.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

object FadeOutTransition : (AnimatedContentTransitionScope<*>) -> ExitTransition {

    override fun invoke(exitScope: AnimatedContentTransitionScope<*>): ExitTransition =
            fadeOut(animationSpec = tween(300))
}

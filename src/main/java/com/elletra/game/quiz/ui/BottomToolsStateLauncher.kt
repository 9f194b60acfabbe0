/*
 * Collects the view model's bottomToolsState into GameQuizStateCollector(activity, 1) only while
 * the activity is STARTED, and suspends until it is destroyed.
 */
package com.elletra.game.quiz.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun BottomToolsStateLauncher(activity: GameQuizActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.apply {
            bottomToolsState.collect(GameQuizStateCollector(activity, 1))
        }
    }
}

/*
 * Feeds uiState into GameUiStateCollector while the activity is at least STARTED, and restarts
 * collection on each start.
 */
package com.elletra.game.quiz.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun UiStateLauncher(activity: GameQuizActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.apply {
            uiState.collect(GameUiStateCollector(activity))
        }
    }
}

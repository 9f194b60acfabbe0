/*
 * Collects musicState into GameQuizStateCollector(activity, 0) only while the activity is STARTED,
 * and suspends until it is destroyed.
 */
package com.elletra.game.quiz.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun MusicStateLauncher(activity: GameQuizActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.apply {
            musicState.collect(GameQuizStateCollector(activity, 0))
        }
    }
}

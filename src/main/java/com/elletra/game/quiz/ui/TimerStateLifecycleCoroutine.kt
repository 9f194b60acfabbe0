package com.elletra.game.quiz.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the timer collector while the fragment is at least STARTED, starting over after each stop.
 */
internal suspend fun TimerStateLifecycleCoroutine(fragment: GameQuizPageFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        timerStateCollectorCoroutine(fragment)
    }
}

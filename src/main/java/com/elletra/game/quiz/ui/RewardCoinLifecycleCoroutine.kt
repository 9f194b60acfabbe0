package com.elletra.game.quiz.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun rewardCoinLifecycleCoroutine(activity: GameQuizActivity) {
    // Collection runs only while resumed and restarts on each resume.
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        rewardCoinCollectorCoroutine(activity)
    }
}

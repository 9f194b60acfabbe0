/*
 * Collects reward amounts only while the activity is resumed, cancelling on pause and restarting
 * on each resume.
 */
package com.elletra.game.quiz.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RewardCoinLifecycleCoroutine(activity: GameQuizActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        rewardCoinCollectorCoroutine(activity)
    }
}

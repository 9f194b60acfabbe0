package com.elletra.game.quiz.ui

/**
 * Each reward amount the view model emits goes to [GameQuizActivity.showRewardView] (the amount
 * branch of [GameQuizStateCollector]); 0 does nothing.
 */
internal suspend fun rewardCoinCollectorCoroutine(activity: GameQuizActivity) {
    activity.viewModel.showRewardCoinState.collect(GameQuizStateCollector(activity, 2))
}

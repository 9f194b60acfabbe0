package com.elletra.game.quiz.ui

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

private suspend fun rewardCoinCollectorCoroutine(activity: GameQuizActivity) {
    activity.viewModel.showRewardCoinState.collect {
        // runCatching drops a failure in this emission instead of ending the collection.
        activity.runCatching {
            val binding = viewBinding
            binding.rewardCoinContainer.isVisible = true
            binding.rewardCoinAnim.setAnimation(activity.lifecycleScope, it) {
                binding.rewardCoinContainer.isVisible = false
                // The coin size comes from the emitted state that started this animation.
                viewModel.requestWatchAdTip(coinIncrement = it.coinSize) {}
            }
        }
    }
}

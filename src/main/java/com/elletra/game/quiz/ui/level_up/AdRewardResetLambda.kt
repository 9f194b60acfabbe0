/*
 * Wraps WatchAdRewardHelper.setValueAfterAdReward as a no-argument function for use as a callback.
 */
package com.elletra.game.quiz.ui.level_up

import com.elletra.game.quiz.utils.WatchAdRewardHelper

/**
 * 广告奖励后的回调
 */
object AdRewardResetLambda : () -> Unit {
    override fun invoke() {
        WatchAdRewardHelper.setValueAfterAdReward()
    }
}

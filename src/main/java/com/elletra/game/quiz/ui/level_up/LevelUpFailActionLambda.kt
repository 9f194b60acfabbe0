/*
 * Runs one of several fail-screen actions chosen by caseIndex and returns the result as Any, so
 * one function type covers them all. Case 0 inflates the view binding, 1 starts the ad-for-coins
 * flow, 2 relaunches the quiz and closes the activity, 3 credits adRewardCoins, and any other
 * index opens the reward count screen.
 */
package com.elletra.game.quiz.ui.level_up

import android.content.Intent
import androidx.core.os.bundleOf
import com.elletra.game.quiz.model.PlayerAccount
import com.elletra.game.quiz.ui.GameQuizActivity
import com.elletra.game.quiz.utils.WatchAdRewardHelper
import com.elletra.gamequiz.databinding.ActivityLevelUpFailureBinding

/**
 * Lambda 函数，用于升级失败页面的视图绑定创建与各项操作回调。
 *
 * @param activity LevelUpFailActivity 实例。
 * @param caseIndex 区分操作的索引。
 */
class LevelUpFailActionLambda(private val activity: LevelUpFailActivity, private val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> ActivityLevelUpFailureBinding.inflate(activity.layoutInflater)
            1 -> {
                activity.watchAd4Coins()
            }
            2 -> {
                // The step extra is passed on to the quiz and defaults to 1 when it is absent.
                val bundle = bundleOf(
                    "step" to activity.intent.getIntExtra("step", 1)
                )
                val intent = Intent(activity, GameQuizActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            }
            3 -> {
                // This adds adRewardCoins to the stored balance and shows the total. For example,
                // 500 plus 100 gives 600.
                activity.binding.tvCoins.text = (PlayerAccount.balance + activity.adRewardCoins).also {
                    PlayerAccount.balance = it
                }.toString()
                WatchAdRewardHelper.setValueAfterAdReward()
            }
            else -> activity.showRewardCountView(activity.adRewardCoins)
        }
    }
}

/*
 * Builds one value per invoke for GameQuizActivity, chosen by type. Type 0 opens an ad tip screen
 * and yields Unit. Type 1 inflates the activity's layout binding. Any other type returns the
 * activity-scoped GameQuizViewModel.
 */
package com.elletra.game.quiz.ui

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.elletra.game.quiz.ui.dialog.WatchAdLimitTipActivity
import com.elletra.game.quiz.ui.dialog.WatchAdTipActivity
import com.elletra.game.quiz.utils.WatchAdRewardHelper
import com.elletra.game.quiz.viewmodel.GameQuizViewModel
import com.elletra.game.quiz.viewmodel.GameUtilsType
import com.elletra.gamequiz.databinding.ActvityGameQuizLayoutBinding

private class GameQuizLazyProvider(
    private val activity: GameQuizActivity,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> with(activity) {
                // If an ad reward is still allowed, the tip is launched for a result tagged
                // GOLD_ADD, and that result returns through watchAdTipActivityResult. Otherwise
                // the limit tip is only started, with no result.
                if (WatchAdRewardHelper.canShowAd4Reward()) {
                    watchAdTipActivityResult.launch(Intent(this, WatchAdTipActivity::class.java).also { intent ->
                        intent.putExtra("watch_ad_type", GameUtilsType.GOLD_ADD)
                    })
                }
                else {
                    startActivity(Intent(this, WatchAdLimitTipActivity::class.java).also {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }
            1 -> {
                ActvityGameQuizLayoutBinding.inflate(activity.layoutInflater)
            }
            else -> ViewModelProvider(activity).get(GameQuizViewModel::class.java)
        }
    }
}

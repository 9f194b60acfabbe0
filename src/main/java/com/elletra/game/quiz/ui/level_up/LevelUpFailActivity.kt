/*
 * Runs the level-failed screen: it shows the level, topic, coin balance and the milestone rewards
 * for the current block, and sends taps to reward-ad flows from BaseLevelUpActivity. The coin
 * button opens WatchAdTipActivity for a result, and only a "btnOk" result goes on to play the ad
 * and credit adRewardCoins to PlayerAccount.balance; the recovery button plays the fail ad
 * directly. When WatchAdRewardHelper refuses another ad, WatchAdLimitTipActivity is shown instead.
 */
package com.elletra.game.quiz.ui.level_up

import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding

import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.ext.clickWithDebounce
import com.elletra.game.quiz.model.PlayerAccount
import com.elletra.game.quiz.sign.dialog.RewardCoinCountActivity
import com.elletra.game.quiz.ui.dialog.WatchAdLimitTipActivity
import com.elletra.game.quiz.ui.dialog.WatchAdTipActivity
import com.elletra.game.quiz.ui.view.PressHelper
import com.elletra.game.quiz.utils.WatchAdRewardHelper
import com.elletra.gamequiz.databinding.ActivityLevelUpFailureBinding

class LevelUpFailActivity : BaseLevelUpActivity() {
    internal val binding by lazy {
        ActivityLevelUpFailureBinding.inflate(layoutInflater)
    }

    override fun getContentView(): ViewBinding {
        return binding
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts; a result without data, as after a back press, yields "" and is ignored
     * like "ivClose".
     */
    private val watchAdTipActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val actionName = it.data?.getStringExtra("actionName") ?: ""
            if (actionName != "btnOk") {
                return@registerForActivityResult
            }
            showAd(
                pidKey = "WB_addition_rew",
                rewardCb = {
                    PlayerAccount.balance += adRewardCoins
                    showRewardCountView(adRewardCoins)
                }
            )
        }

    private fun setRewardLevels(curLevel: Int) {
        binding.layoutRewardsPack.setLevels(getRewardLevels(curLevel))
    }


    override fun initView() {
        IEventLoggerManager.get().firebaseEvent("failed_show")

        binding.apply {
            // Defaults to level 1 when the extra is absent, which gives milestones 2, 4 and 6.
            val curLevel = intent.getIntExtra("level", 1)
            tvLevel.text = curLevel.toString()
            setRewardLevels(curLevel)

            tvQuestion.text = (intent.getStringExtra("topic")?: "")

            tvCoins.text = PlayerAccount.balance.toString()
            tvCoins.clickWithDebounce {
                watchAd4Coins()
            }

            clRecovery.setOnTouchListener(PressHelper)
            clRecovery.clickWithDebounce {
                watchAd4Recovery()
            }

            tvRestart.setOnTouchListener(PressHelper)
            tvRestart.clickWithDebounce(action = RestartClickLambda(this@LevelUpFailActivity))

            // The pack view reports the claimed amount, which goes straight to the coin count
            // dialog.
            layoutRewardsPack.receiveRewardCallback = {
                showRewardCountView(it)
            }
        }
    }

    fun showRewardCountView(rewardCount: Int) {
        // The amount travels under the "reward_coin_count" key for RewardCoinCountActivity to
        // display.
        startActivity(
            Intent(this@LevelUpFailActivity, RewardCoinCountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtras(bundleOf("reward_coin_count" to rewardCount))
        )
    }

    internal fun watchAd4Coins() {
        if (WatchAdRewardHelper.canShowAd4Reward()) {
            // The outcome comes back through watchAdTipActivityResult, which decides whether to
            // play the ad.
            watchAdTipActivityResult.launch(
                Intent(
                    this,
                    WatchAdTipActivity::class.java
                ).putExtra("actionName", "btnOk")
            )
        } else {
            startActivity(
                Intent(
                    this,
                    WatchAdLimitTipActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    internal fun watchAd4Recovery() {
        if (WatchAdRewardHelper.canShowAd4Reward()) {
            // rewardCb does nothing here; closeCb runs only if getReward fired before the ad
            // closed, and it then opens WatchAdLimitTipActivity.
            showAd("WB_fail_rew",
                rewardCb = {
                }, closeCb = {
                    startActivity(
                        Intent(
                            this@LevelUpFailActivity,
                            WatchAdLimitTipActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            )
        } else {
            startActivity(
                Intent(
                    this,
                    WatchAdLimitTipActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

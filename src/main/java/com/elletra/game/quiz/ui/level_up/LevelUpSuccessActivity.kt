/*
 * Shows the level just reached, the coin balance and a reward pack. It offers three ways to earn
 * coins: an ad reached through a tip screen, a direct rewarded ad, and rewards claimed from the
 * pack. Both ad paths check WatchAdRewardHelper first and open a limit notice if it refuses. The
 * next-level button starts GameQuizActivity and finishes this screen.
 */
package com.elletra.game.quiz.ui.level_up

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.ext.clickWithDebounce
import com.elletra.game.quiz.model.PlayerAccount
import com.elletra.game.quiz.sign.dialog.RewardCoinCountActivity
import com.elletra.game.quiz.ui.GameQuizActivity
import com.elletra.game.quiz.ui.dialog.WatchAdLimitTipActivity
import com.elletra.game.quiz.ui.dialog.WatchAdTipActivity
import com.elletra.game.quiz.ui.view.PressHelper
import com.elletra.game.quiz.utils.WatchAdRewardHelper
import com.elletra.gamequiz.databinding.ActivityLevelUpSuccessBinding

/**
 * Class Description : Game interface - new level reward display interface
 */
class LevelUpSuccessActivity : BaseLevelUpActivity() {
    
    /**
     * This is inflated on first access. getContentView hands the same instance to the base class,
     * so every view reference here shares one layout.
     */
    private val binding by lazy { ActivityLevelUpSuccessBinding.inflate(layoutInflater) }
    
    override fun getContentView(): ViewBinding = binding
    
    /**
     * On watch ad tip activity result
     */
    private val watchAdTipActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The launcher is registered as a field initializer because AndroidX requires
                // registration before the activity starts. An OK result from the tip screen plays
                // the addition ad, and any other result does nothing.
                doShowAd("WB_addition_rew")
            }
        }
    
    override fun initView() {
        IEventLoggerManager.get().firebaseEvent("level_up_show")
        // The level defaults to 1 when the extra is missing. It drives both the label and the
        // reward pack levels.
        val curLevel = intent.getIntExtra("level", 1)
        binding.tvLevel.text = curLevel.toString()
        setRewardLevels(curLevel)
        binding.tvCoins.text = PlayerAccount.balance.toString()
        
        binding.tvRewardCoins.text = adRewardCoins.toString()
        // Tapping the balance goes through the tip screen first, whereas tapping the reward area
        // plays the upgrade ad at once.
        binding.tvCoins.clickWithDebounce {
            watchAdAddCoins()
        }
        binding.clReward.setOnTouchListener(PressHelper)
        binding.clReward.clickWithDebounce {
            IEventLoggerManager.get().firebaseEvent("level_up_click", "advertise")
            clickReward4Coins()
        }
        binding.tvNextLevel.setOnTouchListener(PressHelper)
        binding.tvNextLevel.clickWithDebounce {
            IEventLoggerManager.get().firebaseEvent("level_up_click", "next_level")
            val intent = Intent(this, GameQuizActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        
        // Pack rewards are credited at once and then reported. For example, a balance of 300 and a
        // reward of 50 give 350, and the count screen shows 50.
        binding.layoutRewardsPack.receiveRewardCallback = { rewardCount ->
            val balance = PlayerAccount.balance + rewardCount
            PlayerAccount.balance = balance
            binding.tvCoins.text = balance.toString()
            showRewardCountView(rewardCount)
        }
    }
    
    /**
     * Set reward levels
     *
     * @param curLevel
     */
    private fun setRewardLevels(curLevel: Int) {
        val pairs = getRewardLevels(curLevel)
        binding.layoutRewardsPack.setLevels(pairs)
    }
    
    /**
     * Watch ad add coins
     */
    private fun watchAdAddCoins() {
        // This is the same guard as in clickReward4Coins. When it fails, the limit notice opens
        // instead of any ad.
        if (WatchAdRewardHelper.canShowAd4Reward()) {
            val intent = Intent(this, WatchAdTipActivity::class.java)
            intent.putExtra("pidKey", "WB_addition_rew")
            watchAdTipActivityResult.launch(intent)
        } else {
            val lintent = Intent(this, WatchAdLimitTipActivity::class.java)
            lintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(lintent)
        }
    }
    
    /**
     * Click reward coins
     */
    private fun clickReward4Coins() {
        if (WatchAdRewardHelper.canShowAd4Reward()) {
            doShowAd("WB_upgrade_rew")
        } else {
            val lintent = Intent(this, WatchAdLimitTipActivity::class.java)
            lintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(lintent)
        }
    }
    
    /**
     * Do show ad
     *
     * @param pidKey
     */
    fun doShowAd(pidKey: String) {
        // Crediting and the count screen are split between the two callbacks given to showAd. With
        // adRewardCoins at 100 and a balance of 300, rewardCb stores and shows 400, and closeCb
        // reports 100.
        showAd(
            pidKey = pidKey,
            rewardCb = {
                //奖励
                val balance = PlayerAccount.balance + adRewardCoins
                PlayerAccount.balance = balance
                binding.tvCoins.text = balance.toString()
            },
            closeCb = {
                showRewardCountView(adRewardCoins)
            },
        )
    }
    
    /**
     * Show reward count view
     *
     * @param rewardCount
     */
    fun showRewardCountView(rewardCount: Int) {
        // Ad closes and pack claims both call this, and the count reaches RewardCoinCountActivity
        // as the reward_coin_count extra.
        val bundle = bundleOf(
            "reward_coin_count" to rewardCount
        )
        val intent = Intent(this, RewardCoinCountActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

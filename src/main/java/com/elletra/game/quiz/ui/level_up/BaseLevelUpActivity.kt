/*
 * Provides the shared base for level-up screens: it lays the subclass's binding out edge to edge
 * in portrait, pads the root by the system bar insets, and offers a reward-ad flow plus milestone
 * math. onCreate calls setContentView, installs the inset listener, then runs initView and
 * initData in that order, so subclasses can rely on attached views in initView. showAd maps a
 * placement key to a reward scene, loads or reuses the ad client, and reports back through
 * optional callbacks.
 */
package com.elletra.game.quiz.ui.level_up

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.common.dismissLoading
import com.ixvodor.base.common.showLoading
import com.ixvodor.base.ext.isKeepLive
import com.ixvodor.base.service.IAdManager
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.browser.ext.showToast
import com.elletra.game.quiz.utils.WatchAdRewardHelper
import com.elletra.gamequiz.R

abstract class BaseLevelUpActivity : AppCompatActivity() {
    /**
     * Holds the last system bar insets seen by the listener in setRootViewPadding; it is null
     * until the first inset dispatch and is written only there.
     */
    var windowInset: Insets? = null
        private set
    /**
     * Coins granted per reward ad, read lazily once from the "ad_money" cloud key and narrowed
     * from Long to Int.
     */
    val adRewardCoins by lazy {
        ICloudManager.get()
            .getCloudConfigByKeyLong("ad_money")
            .toInt()
    }


    /**
     * Called in both onCreate and setRootViewPadding, so implementations must return the same
     * binding each time, as the lazy bindings in subclasses do.
     */
    abstract fun getContentView(): ViewBinding

    open fun initView() {

    }

    open fun initData() {

    }

    open fun setRootViewPadding() {
        // This padding takes over from the window's own fitting, which onStart turns off with
        // setDecorFitsSystemWindows(false); the insets are returned unconsumed so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(getContentView().root) { view, insets ->
            val windowInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                windowInset.left,
                windowInset.top,
                windowInset.right,
                windowInset.bottom
            )
            this.windowInset = windowInset
            insets
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(getContentView().root)
        setRootViewPadding()
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the transparent status bar and the light-colored bar icons are
        // reapplied after returning from other activities.
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false
    }

    fun showAd(
        pidKey: String,
        rewardCb: (() -> Unit)? = null,
        closeCb: (() -> Unit)? = null
    ) {
        showToast(R.string.ad_loading)

        showLoading()
        // Unknown keys fall back to AddCoinsReward, so any other key gets the same scene as
        // "WB_addition_rew".
        val rewardScene = when (pidKey) {
            "WB_upgrade_rew" -> ADSource.RewardScene.UpgradeReward
            "WB_addition_rew" -> ADSource.RewardScene.AddCoinsReward
            "WB_fail_rew" -> ADSource.RewardScene.GameFailReward
            else -> ADSource.RewardScene.AddCoinsReward
        }
        val adClient = IAdManager.get()
            .getClient(AdType.Reward, ADSource.QuizSource.getRewardAdSourceScene(rewardScene))
        // Local to this call, so each showAd has its own flag; getReward sets it, and closeClick
        // checks it so closeCb is skipped when the ad closes before a reward.
        var rewarded = false
        adClient.setAdLoadListener(object : AdLoadListener {
            override fun loadSuccess(any: Any?) {
                this@BaseLevelUpActivity.dismissLoading()
                // The ad may finish loading after the activity is gone, so it is shown only if
                // isKeepLive still holds.
                if (this@BaseLevelUpActivity.isKeepLive()) {
                    adClient.show(this@BaseLevelUpActivity)
                }
            }

            override fun loadFail(any: Any?) {
                this@BaseLevelUpActivity.dismissLoading()
                showToast(R.string.ad_load_fail)
            }

            override fun showSuccess(any: Any?) {

            }

            override fun showFail(any: Any?) {
                this@BaseLevelUpActivity.dismissLoading()
                showToast(R.string.ad_load_fail)
            }

            override fun closeClick(any: Any?) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("reward-", "closeClick  rewarded:${rewarded}")
                }
                if (rewarded) {
                    closeCb?.invoke()
                }
            }

            override fun getReward(any: Any?) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("reward-", "getReward  rewarded:${rewarded}")
                }
                rewarded = true
                // Called before rewardCb, so WatchAdRewardHelper is updated before the caller's
                // reward code runs.
                WatchAdRewardHelper.setValueAfterAdReward()
                rewardCb?.invoke()
            }
        })
        // A client that already holds a loaded ad shows it at once; otherwise load leads to
        // loadSuccess, which shows the ad from the listener.
        if (!adClient.loaded()) {
            adClient.load(application)
        } else {
            dismissLoading()
            adClient.show(this)
        }
    }

    // Reward milestones fall every 2 levels within the current block of 6 levels.
    fun getRewardLevels(curLevel: Int): Pair<Int, List<Int>> {
        // Worked example: curLevel 7 gives c=1 and remainder 1, so the milestones are 8, 10 and
        // 12; curLevel 6 takes the else branch and gives 2, 4 and 6, so a multiple of 6 stays in
        // its own block instead of starting the next one.
        val reward = mutableListOf<Int>()
        val c = curLevel / 6
        val x: Int
        val y: Int
        val z: Int
        if (curLevel % 6 > 0) {
            x = c * 6 + 2
            y = c * 6 + 4
            z = c * 6 + 6
        } else {
            z = c * 6
            y = z - 2
            x = z - 4
        }
        reward.add(x)
        reward.add(y)
        reward.add(z)
        // The level is paired with its milestones so the rewards pack view receives both in one
        // value.
        return Pair(curLevel, reward)
    }

}

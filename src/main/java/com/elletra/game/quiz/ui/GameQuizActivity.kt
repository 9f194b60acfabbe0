/*
 * Runs the quiz screen: it hosts the layout, forwards lifecycle events to the shared
 * GameQuizViewModel and a shared GameSound, and starts coroutines that collect timer, page, music,
 * bottom-bar and reward state. Rewarded ads all follow one path: get a client for a scene, attach
 * a listener, then either show the cached ad or open a full-screen loading dialog and load. A
 * broadcast with the activity's hashCode as "uniqueKey" closes that dialog. A sign page opens on
 * start when today has no sign key, and again whenever the view model asks for it. Sign results
 * and watch-ad tips come back through two activity-result launchers.
 */
package com.elletra.game.quiz.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.dialog.TransFullScreenActivityDialog
import com.ixvodor.base.ext.isKeepLive
import com.ixvodor.base.ext.sendBroadcastExt
import com.ixvodor.base.service.IAdManager
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.DateUtil
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.showToast
import com.elletra.game.quiz.GameSound
import com.elletra.game.quiz.model.BottomToolbarItem
import com.elletra.game.quiz.sign.dialog.RewardCoinCountActivity
import com.elletra.game.quiz.sign.dialog.SignViewActivity
import com.elletra.game.quiz.ui.dialog.WatchAdLimitTipActivity
import com.elletra.game.quiz.ui.view.PressHelper
import com.elletra.game.quiz.utils.WatchAdRewardHelper
import com.elletra.game.quiz.viewmodel.GameQuizViewModel
import com.elletra.game.quiz.viewmodel.GameTimerState
import com.elletra.game.quiz.viewmodel.GameUtilsType
import com.elletra.gamequiz.R
import com.elletra.gamequiz.databinding.ActvityGameQuizLayoutBinding
import com.elletra.gamequiz.databinding.ItemBottomBarBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GameQuizActivity : AppCompatActivity() {
    /**
     * Holds the reward-coin coroutine so onDestroy can cancel it before lifecycleScope would.
     */
    private var job: Job? = null

    //if allow load ad
    private val isAllowLoadAd = true

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every later view
     * access reuses this one binding.
     */
    val viewBinding by lazy {
        ActvityGameQuizLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity, so fragments that ask with requireActivity() get this same
     * instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[GameQuizViewModel::class.java]
    }

    //音乐按钮旋转动画
    private var musicAnimator: ObjectAnimator? = null


    //看广告
    val watchAdTipActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback {
            // Only RESULT_OK from the tip page starts an ad, and only while the reward limit still
            // allows one; otherwise nothing happens.
            if (it.resultCode == Activity.RESULT_OK) {
                val canWatchAd = WatchAdRewardHelper.canShowAd4Reward()
                if (canWatchAd) {
                    val adClient = IAdManager.get().getClient(
                        AdType.Reward,
                        ADSource.QuizSource.getRewardAdSourceScene(ADSource.RewardScene.MainPageReward)
                    )
                    adClient.also { it ->
                        it.setAdLoadListener(object : AdLoadListener {
                            override fun getReward(any: Any?) {
                                WatchAdRewardHelper.setValueAfterAdReward()
                                //领取广告金币,依据云控而定
                                val coins = ICloudManager.get()?.getCloudConfigByKeyLong("ad_money", 100L)?.toInt() ?: 100
                                // The cloud value "ad_money" is read as a Long and truncated to
                                // Int, and falls back to 100 when ICloudManager.get() returns
                                // null.
                                viewModel.showRewardView(coins)
                            }

                            override fun showFail(any: Any?) {
                                dismissADialog()
                                showToast(R.string.ad_load_fail)
                            }

                            override fun loadSuccess(any: Any?) {
                                dismissADialog()
                                // A load can finish after the user has left, so the ad is shown
                                // only while the activity is still alive.
                                if (this@GameQuizActivity.isKeepLive()) {
                                    it.show(this@GameQuizActivity)
                                }
                            }

                            override fun loadFail(any: Any?) {
                                dismissADialog()
                                showToast(R.string.ad_load_fail)
                            }

                            override fun closeClick(any: Any?) {}
                            override fun showSuccess(any: Any?) {}

                        })
                        // A cached ad is shown at once; otherwise the loading dialog covers the
                        // wait until loadSuccess or loadFail closes it.
                        if (!it.loaded()) {
                            showADialog()
                            it.load(application)
                        } else {
                            it.show(this@GameQuizActivity)
                        }
                    }
                }
            }
        }
    )

    /**
     * On RESULT_OK, the banner and keyboard views are visible only once reward ads are no longer
     * allowed: if canShowAd4Reward() is true, both are hidden, and if it is false, both are shown.
     */
    @JvmField
    val signViewActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback {
            if (it.resultCode == Activity.RESULT_OK) {
                val canWatchAd = WatchAdRewardHelper.canShowAd4Reward()
                viewBinding.bannerView2.isVisible = !canWatchAd
                viewBinding.viewKeyboard.isVisible = !canWatchAd
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be attached before initView and initData touch its views or start
        // collectors.
        setContentView(viewBinding.root)

        IEventLoggerManager.get().firebaseEvent("quiz_playing_show")

        initView()
        initData()
    }

    override fun onDestroy() {
        // gameSound lives in the companion object and outlives this activity, so it has to be
        // stopped here explicitly.
        gameSound.stop()
        job?.cancel()
        musicAnimator?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume go to both the view model and the sound, so the game state and the
        // music stop and start together.
        viewModel.onPause()
        gameSound.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        gameSound.resume()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onStart() {
        super.onStart()
        // Runs on every start: it locks portrait and draws edge-to-edge behind a transparent
        // status bar, with dark bar icons.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.run {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }

    fun initView() {
        viewBinding.toolBar.setNavigationOnClickListener(GameQuizClickListener(this, 0))

        viewBinding.balanceButton.clickWithDebounce {
            TODO("打开提现页面")
        }

        viewBinding.musicControlBtn.setOnClickListener(GameQuizClickListener(this, 1))
    }


    private fun initData() {
        // Missing extras become "" for the source, -1 for the id and 1 for the step.
        viewModel.requestData(
            intent.getStringExtra("source") ?: "",
            intent.getIntExtra("id", -1),
            intent.getIntExtra("step", 1)
        )

        //倒计时Timer状态逻辑
        lifecycleScope.launch { TimerStateLauncher(this@GameQuizActivity) }
        //收集 Page列表的状态
        lifecycleScope.launch { UiStateLauncher(this@GameQuizActivity) }
        //更新音乐播放状态
        lifecycleScope.launch { MusicStateLauncher(this@GameQuizActivity) }
        //更新底部状态栏状态
        lifecycleScope.launch { BottomToolsStateLauncher(this@GameQuizActivity) }


        // Only the second element of the emitted pair is used, as the tool type that picks the ad
        // scene.
        viewModel.getAdGuideLiveData.observe(this@GameQuizActivity) {
            showAd(it.second)
        }


        //判断当前是否需要签到，需要则直接打开签到页面
        val isFirstLaunch = isNeedToSign()
        // The sign check is read once at creation; when today is unsigned, the sign page opens
        // after 2 s, and otherwise nothing opens here after 1 s.
        lifecycleScope.launch {
            delay(if (isFirstLaunch) 2000L else 1000L)
            if (isFirstLaunch) {
                signViewActivityResult.launch(
                    Intent(
                        this@GameQuizActivity,
                        SignViewActivity::class.java
                    ).also { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
            }
        }

        //每天签到逻辑
        viewModel.showSignLiveData.observe(this, Observer {
            // The check is re-read on each emission, and the page opens only when today's key
            // already exists; the unsigned case is left to the start-up launch above.
            val isFirstLaunch = isNeedToSign()
            // Suspends until the lifecycle is at least CREATED, then waits 1 s before launching.
            lifecycleScope.launchWhenCreated {
                delay(1000)
                if (!isFirstLaunch) {
                    signViewActivityResult.launch(
                        Intent(
                            this@GameQuizActivity,
                            SignViewActivity::class.java
                        ).also { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
                }
            }
        })

        //广告奖励
        job = lifecycleScope.launch {
            // Kept in job so it can be cancelled independently.
            RewardCoinLifecycleCoroutine(this@GameQuizActivity)
        }
    }



    private fun isNeedToSign(): Boolean {
        //已签到处理
        val key = DateUtil.getCurrentDates().plus("/key")
        // The key is today's date text plus "/key", so a date D reads "D/key"; an empty stored
        // value means today is not signed yet.
        val read: String = PrefHelper.read(key, "")
        return read.isEmpty()
    }

    fun handleMusicControlButton(playMusic: Boolean) {
        // Any running rotation is stopped and the angle reset to 0, so repeated toggles never
        // stack animators.
        musicAnimator?.reverse()
        musicAnimator?.cancel()
        viewBinding.musicControlBtn.rotation = 0f
        if (playMusic) {
            viewBinding.musicControlBtn.setBackgroundResource(R.drawable.ic_music)
            musicAnimator = ObjectAnimator.ofFloat(
                viewBinding.musicControlBtn, "rotation", 0f, 360f
            ).also {
                // One full turn every 3 s, repeating with constant speed until cancelled.
                it.duration = 3000
                it.repeatCount = ObjectAnimator.INFINITE
                it.interpolator = LinearInterpolator()
            }
            //剩余时间大于5s就继续播放，小于等于5秒播放最后一段
            val countDown = (viewModel.timerState.value as GameTimerState).countDown
            // The cast throws if timerState holds anything other than GameTimerState. A countDown
            // of 5 plays the last segment; 6 plays the normal music.
            if (countDown <= 5) {
                gameSound.playLast()
            } else {
                gameSound.playMusic()
            }
            // Safe to force here, because musicAnimator was assigned just above in the same
            // branch.
            this.musicAnimator!!.start()
        } else {
            viewBinding.musicControlBtn.setBackgroundResource(R.drawable.ic_play_music_disable)
            // Turning music off swaps the icon and stops the sound; the animator was already
            // cancelled above.
            gameSound.stop()
        }
    }

    internal fun goWatchAd(rewardCount: Int) {
        if (!isAllowLoadAd) {
            return
        }
        // Any exception while getting, loading or showing the client is caught and its result
        // dropped, so a failure just ends the call.
        kotlin.runCatching {
            if (WatchAdRewardHelper.canShowAd4Reward()) {
                val adClient = IAdManager.get().getClient(
                    AdType.Reward,
                    ADSource.QuizSource.getRewardAdSourceScene(ADSource.RewardScene.SignReward)
                )
                adClient.setAdLoadListener(object : AdLoadListener {
                    override fun getReward(any: Any?) {
                        // The count passed in by the caller is granted, not the cloud "ad_money"
                        // value used in the other ad paths.
                        viewModel.showRewardView(rewardCount)
                        WatchAdRewardHelper.setValueAfterAdReward()
                    }

                    override fun showFail(any: Any?) {
                        dismissADialog()
                        showToast(R.string.ad_load_fail)
                    }

                    override fun loadSuccess(any: Any?) {
                        dismissADialog()
                        if (this@GameQuizActivity.isKeepLive()) {
                            adClient.show(this@GameQuizActivity)
                        }
                    }


                    override fun loadFail(any: Any?) {
                        dismissADialog()
                        showToast(R.string.ad_load_fail)
                    }

                    override fun closeClick(any: Any?) {}
                    override fun showSuccess(any: Any?) {}
                })

                // Same load-or-show choice as the other ad paths, using the sign-reward scene.
                if (!adClient.loaded()) {
                    showADialog()
                    adClient.load(application)
                } else {
                    adClient.show(this)
                }
            } else {
                //广告次数已达上限
                startActivity(
                    Intent(
                        this@GameQuizActivity,
                        WatchAdLimitTipActivity::class.java
                    ).also { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
            }
        }
    }

    /**
     * Broadcasts the close action on the application context; the extra "uniqueKey" matches the
     * one showADialog sets, so only this activity's dialog is targeted.
     */
    private fun dismissADialog() {
        lifecycleScope.launch {
            val intent = Intent().also {
                it.action = IntentFilterHelper.CLOSE_DIALOG_ACTION
                it.putExtra("uniqueKey", this@GameQuizActivity.hashCode())
            }
            application.sendBroadcastExt(intent)
        }
    }

    /**
     * Opens the transparent loading dialog as a separate activity, tagged with this activity's
     * hashCode for dismissADialog to match.
     */
    private fun showADialog() {
        startActivity(
            Intent(this, TransFullScreenActivityDialog::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.apply {
                this.putExtras(bundleOf("uniqueKey" to this@GameQuizActivity.hashCode()))
            }
        )
    }

    fun showAd(adUnitId: GameUtilsType) {
        // When the reward limit is reached, the limit tip page opens instead and no ad client is
        // requested.
        if (!WatchAdRewardHelper.canShowAd4Reward()) {
            startActivity(
                Intent(this@GameQuizActivity, WatchAdLimitTipActivity::class.java).also { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
            return
        }
        // Closes any open loading dialog; a new one opens only while the ad loads, so only one is pending.
        dismissADialog()
        // GOLD_ADD maps to the add-coins scene and WATCH_ADS to the main-page scene; RESET, MAGIC,
        // TIMER and GOLD_LITTLE all share the utils scene.
        val adClient = IAdManager.get().getClient(
            AdType.Reward,
            ADSource.QuizSource.getRewardAdSourceScene(
                when (adUnitId) {
                    GameUtilsType.RESET -> ADSource.RewardScene.UtilsAdReward
                    GameUtilsType.MAGIC -> ADSource.RewardScene.UtilsAdReward
                    GameUtilsType.TIMER -> ADSource.RewardScene.UtilsAdReward
                    GameUtilsType.GOLD_ADD -> ADSource.RewardScene.AddCoinsReward
                    GameUtilsType.GOLD_LITTLE -> ADSource.RewardScene.UtilsAdReward
                    GameUtilsType.WATCH_ADS -> ADSource.RewardScene.MainPageReward
                }
            )
        )
        adClient.also { it ->
            it.setAdLoadListener(object : AdLoadListener {
                override fun getReward(any: Any?) {
                    WatchAdRewardHelper.setValueAfterAdReward()
                    //领取广告金币,依据云控而定
                    val coins = ICloudManager.get()?.getCloudConfigByKeyLong("ad_money", 100L)?.toInt() ?: 100
                    // Every tool's ad grants the same cloud-configured coin amount, whichever
                    // scene was used.
                    viewModel.showRewardView(coins)
                }

                override fun showFail(any: Any?) {
                    dismissADialog()
                    showToast(R.string.ad_load_fail)
                }

                override fun loadSuccess(any: Any?) {
                    dismissADialog()
                    if (this@GameQuizActivity.isKeepLive()) {
                        it.show(this@GameQuizActivity)
                    }
                }

                override fun loadFail(any: Any?) {
                    dismissADialog()
                    showToast(R.string.ad_load_fail)
                }

                override fun closeClick(any: Any?) {}
                override fun showSuccess(any: Any?) {}

            })
            if (!it.loaded()) {
                showADialog()
                it.load(application)
            } else {
                it.show(this)
            }
        }
    }

    companion object {
        /**
         * Created on first use and shared by all instances of this activity for the process's
         * lifetime.
         */
        val gameSound by lazy { GameSound() }

        /** The toolbar's back: closes the quiz. */
        @JvmStatic
        fun onBackClick(activity: GameQuizActivity, view: View?) {
            activity.finish()
        }

        /** The music button: turns the music on or off. */
        @JvmStatic
        fun onMusicClick(activity: GameQuizActivity, view: View?) {
            activity.viewModel.toggleMusic()
        }
    }

    fun showRewardView(count: Int) {
        // Zero or negative counts do nothing, so the 0 written back to the view model below is
        // ignored if it comes back in here.
        if (count <= 0) {
            return
        }
        // The balance is credited before the coin dialog opens; the count then goes to that page
        // as "reward_coin_count".
        viewModel.addBalance(count)
        startActivity(Intent(this, RewardCoinCountActivity::class.java).also {
            it.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }.apply {
            this.putExtras(bundleOf("reward_coin_count" to count))
        })
        viewModel.showRewardView(0)
    }

    fun addBottomBarItem(items: List<BottomToolbarItem>) {
        with(viewBinding) {
            // The bar is rebuilt from scratch on each call, so items from the previous list never
            // remain.
            buttonToolsBar.removeAllViews()
            items.forEach {
                val viewBinding = ItemBottomBarBinding.inflate(layoutInflater)
                viewBinding.run {
                    // A positive count shows as, for example, "x3" for 3; a null or 0 count falls
                    // back to the item's expand text.
                    expand.text = it.count?.takeIf { it > 0 }?.let {
                        "x$it"
                    } ?: it.expand
                    icon.setImageResource(it.icon)
                    root.also { it.setOnTouchListener(PressHelper) }.clickWithDebounce {
                        IEventLoggerManager.get().firebaseEvent("quiz_button_click")
                        // The cast holds because the item was inflated with this activity's
                        // layoutInflater, so its root context is the activity.
                        val activity = root.context as GameQuizActivity
                        // Skips the prop (and its ad flow) once the activity is finishing.
                        if (!activity.isFinishing) {
                            it.press.onClick(root)
                        }
                    }
                }
                buttonToolsBar.addView(viewBinding.root)
            }
        }
    }
}

/*
 * Shows one page of three reward level slots with a progress bar, and lets the user claim rewards
 * for levels already reached. On creation it loads the claimed levels from preferences and the
 * coin multipliers from cloud config. setLevels must run first, because it fills curPageLevels
 * before the icons are drawn. A claim records the level, reports a coin amount through
 * receiveRewardCallback and redraws the icons. When the view is detached, the claimed levels are
 * saved back to preferences and the animations are stopped.
 */
package com.elletra.game.quiz.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.gson.Gson
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.utils.GsonUtil
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.visible
import com.elletra.gamequiz.R
import com.elletra.gamequiz.databinding.LayoutRewardPackageBinding
import reward.ui.CloudManagerProvider
import kotlin.math.roundToInt

class RewardPackagesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    companion object {
        /**
         * Levels are counted in cycles of six for the progress bar, and 60 is the bar value for a
         * full cycle.
         */
        const val REWARDS_PROGRESS_MAX = 6
    }

    /**
     * Lazy, so the provider is only created when init first reads the level_up config.
     */
    private val cloudManger: ICloudManager by lazy { CloudManagerProvider() as ICloudManager }

    private var curLevel: Int
    /**
     * Assigned only by setLevels; calling receiveReward or setIconStatus before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var curPageLevels: MutableList<Int>
    /**
     * Coin multipliers per level: levelUpA applies to levels up to 10 and levelUpB above. The
     * defaults stay if the config is absent or init fails before they are read.
     */
    private var levelUpA: Int
    private var levelUpB: Int
    val viewBinding = LayoutRewardPackageBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Levels whose reward is already claimed, restored from and saved to the received_levels
     * preference.
     */
    private val receivedLevels: MutableList<Int> = mutableListOf()
    var receiveRewardCallback: ((Int) -> Unit)? = null

    init {
        curLevel = 1
        levelUpA = 50
        levelUpB = 60
        // A failure at any step is only logged, so later steps are skipped and their fields keep
        // the values set above.
        try {
            val receivedStr = PrefHelper.read("received_levels", "")
            val res: List<Int> = if (TextUtils.isEmpty(receivedStr)) mutableListOf()
            else
                Gson().fromJson(receivedStr, IntListTypeToken().type)
            receivedLevels.addAll(res)
            val options = cloudManger.getJsonObject("level_up")
            // The defaults apply only when the whole object is null; if the object exists, its
            // optInt result is used as returned.
            levelUpA = options?.optInt("level_a") ?: 50
            levelUpB = options?.optInt("level_b") ?: 60
        } catch (e: Exception) {
            if (BuildConfig.OPEN_LOGGER) Log.e("RewardPackagesView", (e.toString()), null)
        }
    }

    fun receiveReward(level: Int) {
        receivedLevels.add(level)
        // Level 12 with levelUpB 60 gives 720 coins; level 10 with levelUpA 50 gives 500.
        val coins = if (level > 10) level * levelUpB else level * levelUpA
        receiveRewardCallback?.invoke(coins)
        // Redraws so the claimed slot switches to the gray icon.
        setIconStatus()
    }

    private fun setIconStatus() {
        // Each of the first three page levels picks one of three looks: claimed shows the gray
        // icon; reached (curLevel at least that level) shows a clickable animation; otherwise the
        // normal icon shows. Entries past index 2 are ignored.
        curPageLevels.forEachIndexed { index, i ->
            if (receivedLevels.contains(i)) {
                when (index) {
                    0 -> {
                        viewBinding.ivLevel1.visible(true)
                        viewBinding.lottieLevel1.visible(false)
                        viewBinding.ivLevel1.setImageResource(R.drawable.ic_reward_gray)
                    }

                    1 -> {
                        viewBinding.ivLevel2.visible(true)
                        viewBinding.lottieLevel2.visible(false)
                        viewBinding.ivLevel2.setImageResource(R.drawable.ic_reward_gray)
                    }

                    2 -> {
                        viewBinding.ivLevel3.visible(true)
                        viewBinding.lottieLevel3.visible(false)
                        viewBinding.ivLevel3.setImageResource(R.drawable.ic_reward_gray)
                    }
                }
            } else {
                if (curLevel >= i) {
                    when (index) {
                        0 -> {
                            viewBinding.ivLevel1.visible(false)
                            viewBinding.lottieLevel1.visible(true)
                            // Each click claims the level held by this slot at the time of
                            // drawing.
                            viewBinding.lottieLevel1.clickWithDebounce(action = {
                                receiveReward(i)
                            })
                        }

                        1 -> {
                            viewBinding.ivLevel2.visible(false)
                            viewBinding.lottieLevel2.visible(true)
                            viewBinding.lottieLevel2.clickWithDebounce(action = {
                                receiveReward(i)
                            })
                        }

                        2 -> {
                            viewBinding.ivLevel3.visible(false)
                            viewBinding.lottieLevel3.visible(true)
                            viewBinding.lottieLevel3.clickWithDebounce(action = {
                                receiveReward(i)
                            })
                        }
                    }
                } else {
                    when (index) {
                        0 -> {
                            viewBinding.ivLevel1.visible(true)
                            viewBinding.lottieLevel1.visible(false)
                            viewBinding.ivLevel1.setImageResource(R.drawable.ic_reward_normal)
                        }

                        1 -> {
                            viewBinding.ivLevel2.visible(true)
                            viewBinding.lottieLevel2.visible(false)
                            viewBinding.ivLevel2.setImageResource(R.drawable.ic_reward_normal)
                        }

                        2 -> {
                            viewBinding.ivLevel3.visible(true)
                            viewBinding.lottieLevel3.visible(false)
                            viewBinding.ivLevel3.setImageResource(R.drawable.ic_reward_normal)
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // An empty list is never written, so the stored value is left unchanged in that case.
        if (receivedLevels.isNotEmpty()) {
            val jsonStr = GsonUtil.list2Json(receivedLevels)
            PrefHelper.write("received_levels", jsonStr)
        }
        // Stops the three slot animations once the view leaves the window.
        viewBinding.lottieLevel1.cancelAnimation()
        viewBinding.lottieLevel2.cancelAnimation()
        viewBinding.lottieLevel3.cancelAnimation()
    }

    @SuppressLint("SetTextI18n")
    fun setLevels(levelPair: Pair<Int, List<Int>>) {
        curLevel = levelPair.first
        // The cast succeeds only if the passed list is a MutableList at runtime; otherwise it
        // throws ClassCastException.
        curPageLevels = levelPair.second as MutableList<Int>
        viewBinding.tvLevel1.text = "Lv." + curPageLevels[0]
        viewBinding.tvLevel2.text = "Lv." + curPageLevels[1]
        viewBinding.tvLevel3.text = "Lv." + curPageLevels[2]
        // Examples: curLevel 5 gives diff 5, so 5*10*0.9 = 45; curLevel 3 gives 3*10*0.8 = 24;
        // curLevel 6 or 12 gives diff 0, so the bar shows 60.
        val diff = curLevel % REWARDS_PROGRESS_MAX
        if (diff > 0) {
            if (diff == REWARDS_PROGRESS_MAX - 1)
                viewBinding.progressBar.progress = ((diff * (10) * 0.9).roundToInt())
            else
                viewBinding.progressBar.progress = ((diff * 10 * 0.8).roundToInt())
        } else {
            viewBinding.progressBar.progress = 60
        }
        // Runs last because it reads the curPageLevels and curLevel just set.
        setIconStatus()
    }
}

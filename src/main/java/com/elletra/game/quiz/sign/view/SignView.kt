/*
 * Shows an eight-slot sign-in panel (six common days, one surprise day and one ad slot) built from
 * a map of day keys to signed flags. init(map) must run first: it picks the last signed day,
 * builds one SignInfo per entry with reward values from cloud config, and hands each slot view its
 * entry. show and firstShow then reveal the panel, and once per date, tracked by a date-based
 * preference key, they pay the ad slot's coin count through the reward callback and save the
 * selected day as signed. After a payout the close button stays dimmed and disabled for three
 * seconds. The ad slot forwards its clicks to the watch-ad callback.
 */
package com.elletra.game.quiz.sign.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.getDp
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.DateUtil
import com.ixvodor.browser.common.PrefHelper
import com.elletra.game.quiz.entity.CoinSignType
import com.elletra.game.quiz.entity.SignInfo
import com.elletra.game.quiz.entity.dayOfWeeks_
import com.elletra.gamequiz.databinding.LayoutSignViewBinding

class SignView @JvmOverloads constructor(
    val cxt: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
) : FrameLayout(cxt, attrs, defStyleAttr) {
    /**
     * Set true by show and firstShow, and set false by clear when the view is detached.
     */
    var isShow = false

    /**
     * Index of the last map entry whose value is true, chosen in init. It selects the preference
     * key marked signed and the day label that is logged.
     */
    private var selectedIndex = 0;

    lateinit var binding: LayoutSignViewBinding

    private val mutableSignInfoList = ArrayList<SignInfo>()
    private val mutableSignViewList = ArrayList<View>()
    private val mutableSignedList = ArrayList<Boolean>()
    /**
     * Insertion-ordered copy of the map given to init, so a position in its keys matches
     * selectedIndex and the slot order. clear() does not empty it.
     */
    private val mutableSignedMap = LinkedHashMap<String, Boolean>()
    /**
     * Cloud values with defaults 20, 40 and 100, read once when the view is constructed.
     */
    private val baseCoinForCommon: Long = ICloudManager.get().getCloudConfigByKeyLong("signin_day_n", 20) // 普通币值 1 ~ 6
    private val baseCoinForSurprise: Long =
        ICloudManager.get().getCloudConfigByKeyLong("signin_day_7", 40)// 惊喜币值
    private val baseAdNumber: Long = ICloudManager.get().getCloudConfigByKeyLong("ad_money", 100) // 广告币值

    init {
        binding = LayoutSignViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The lambda reads closeRunnable only when clicked, after every property initializer below
        // has run. The view is hidden before the close callback fires.
        binding.icRewardClose.setOnClickListener {
            closeRunnable()
            closeCb?.invoke()
        }
        // Picks the smaller top bias when twice 173.getDp() is more than 0.7 of 69% of the screen
        // height. For example, 519 doubled to 1038 against a 2000 px screen gives 1038 / 1380 ≈
        // 0.75, so the bias is .04.
        binding.icHead.layoutParams =
            binding.icHead.layoutParams.let { it as ConstraintLayout.LayoutParams }.apply {
                verticalBias =
                    if (2 * 173.getDp() / (Global.screenHeight.times(.69)) > 0.7f) .04f else .085f
            }
        // Makes the panel consume touches so they do not fall through to views beneath it.
        isClickable = true
    }

    private var closeCb: (() -> Unit)? = null
    private var goWatchAdCb: ((Any?) -> Unit)? = null

    private var rewardCb: ((Any?) -> Unit)? = null

    /**
     * Empties the slot data and cancels the pending close-button enable, but leaves
     * mutableSignedMap intact.
     */
    private fun clear() {
        mutableSignInfoList.clear()
        mutableSignViewList.clear()
        mutableSignedList.clear()
        binding.icRewardClose.removeCallbacks(alphaRunnable)
        isShow = false
    }

    /**
     * The index-dependent value goes only to the ad slot and any later entries; the first seven
     * entries take the raw cloud base values. Below index 6 the value is common base × (index + 1)
     * + 80, so index 2 with base 20 gives 140. Index 6 gives surprise base × 7 + 80, which is 360
     * with base 40. Past 6 it is the ad value, 100 by default.
     */
    private fun fillSignData(signedMap: Map<String, Boolean>, index: Int) {
        var coin = 0L
        val currentCoin = if (index < 6) {
            baseCoinForCommon * (index + 1) + 80
        } else if (index == 6) {
            baseCoinForSurprise * (index + 1) + 80
        } else {
            baseAdNumber
        }
        currentCoin.also {
            coin = it
        }
        // Values follow the map's iteration order, so each entry becomes the slot at the same
        // position. Entries past the eighth are also typed ad but have no view.
        val commonList = signedMap.values
        this.mutableSignedList.clear()
        this.mutableSignedList.addAll(commonList)

        this.mutableSignInfoList.clear()
        this.mutableSignedList.forEachIndexed { i, b ->
            val position = i + 1
            if (i < 6) {
                mutableSignInfoList.add(
                    SignInfo(
                        isSigned = b,
                        baseCoinForCommon.toInt(),
                        dayOfWeek = position,
                        CoinSignType.common
                    )
                )
            } else if (i == 6) {
                mutableSignInfoList.add(
                    SignInfo(
                        isSigned = b,
                        baseCoinForSurprise.toInt(),
                        dayOfWeek = position,
                        CoinSignType.surprise
                    )
                )
            } else {
                mutableSignInfoList.add(
                    SignInfo(
                        isSigned = b,
                        coin.toInt(),
                        dayOfWeek = position,
                        CoinSignType.ad
                    )
                )
            }
        }

        // Fixed order of the eight slot views; switchUi pairs them with mutableSignInfoList by
        // position.
        this.mutableSignViewList.apply {
            clear()
            add(binding.csv1)
            add(binding.csv2)
            add(binding.csv3)
            add(binding.csv4)
            add(binding.csv5)
            add(binding.csv6)
            add(binding.csv7)
            add(binding.csv8)
        }
    }

    /**
     * Each setter returns this so the three callbacks can be chained.
     */
    fun closeCallBack(cb: () -> Unit): SignView {
        this.closeCb = cb
        return this
    }

    fun goWatchAdCallBack(cb: (Any?) -> Unit): SignView {
        this.goWatchAdCb = cb
        return this
    }

    fun rewardCallBack(cb: (Any?) -> Unit): SignView {
        this.rewardCb = cb
        return this
    }

    /**
     * Unlike show, this returns without showing anything when today's key is already set, so the
     * panel opens on its own at most once per date. Otherwise it does the same reward work as the
     * unsigned branch of show.
     */
    fun firstShow() {
        if (mutableSignInfoList.isEmpty()) {
            return
        }

        // The key joins the current date with a fixed suffix. Only whether its stored value is
        // empty is checked here.
        val key = "${DateUtil.getCurrentDates()}/key"
        val dateQuiz = PrefHelper.read(key, "")
        if (dateQuiz.isNotEmpty()) {
            return
        }
        visibility = VISIBLE
        isShow = true
        syncBuryPointEvents(
            "sign_in_show",
            dayOfWeeks_[selectedIndex]
        )
        // The reward passed on is the ad slot's coin count, the index-dependent value from
        // fillSignData.
        val d = mutableSignInfoList[7].coinCount
        rewardCb?.invoke(d)
        PrefHelper.write(key, "xxxx")
        // Saves the selected day's map key as signed in preferences.
        PrefHelper.write(
            mutableSignedMap.keys.toList()[selectedIndex],
            true
        )

        // Dims and disables close for 3 s until alphaRunnable restores it. An earlier pending run
        // is removed first, so only the latest timer fires.
        binding.icRewardClose.apply {
            alpha = 0.4f
            isEnabled = false
            removeCallbacks(alphaRunnable)
            postDelayed(alphaRunnable, 3000)
        }
    }

    /**
     * Maps with fewer than eight keys are ignored, since switchUi reads eight slots. For example,
     * values true, true, true, false… give selectedIndex 2.
     */
    fun init(map: Map<String, Boolean>) {
        if (map.keys.size < 8) {
            return
        }
        mutableSignedMap.clear()
        mutableSignedMap.putAll(map)
        val todayIndex =
            mutableSignedMap.values.toList().indexOfLast { it }
        selectedIndex = todayIndex
        fillSignData(map, selectedIndex)
        switchUi()
    }

    /**
     * The casts depend on the layout: the first six slot views must be CommonSignView, the seventh
     * SurpriseSignView and the last AdSignView.
     */
    private fun switchUi() {
        this.mutableSignViewList.filterIndexed { index, _ ->
            index < 6
        }.forEachIndexed { ci, cv ->
            (cv as CommonSignView).switchUi(mutableSignInfoList[ci])
        }
        val surprise = this.mutableSignViewList.filterIndexed { index, _ ->
            index == 6
        }.last() as SurpriseSignView

        surprise.apply {
            val i = this@SignView.mutableSignInfoList[6]
            switchUi(i)
        }

        val ability = this.mutableSignViewList.last()
        val signInfo = this.mutableSignInfoList[7]
        val asv = ability as AdSignView
        asv.apply {
            switchUi(signInfo)
            // signInfo is the same object stored at position 7, so flipping isSigned here is what
            // later clicks see. The first click pays out and saves the last map key; later clicks
            // only log and forward to the ad callback.
            setOnClickListener {
                if (!signInfo.isSigned) {
                    signInfo.isSigned = true
                    this@SignView.mutableSignInfoList[7] = signInfo
                    goWatchAdCb?.invoke(signInfo.coinCount)
                    closeRunnable()
                    saveTimesState()
                } else {
                    // 第二次点击
                    val eventName = "sign_ad_click"
                    val day = dayOfWeeks_[selectedIndex + 1]
                    syncBuryPointEvents(eventName, day)
                    closeRunnable()
                    goWatchAdCb?.invoke(signInfo.coinCount)
                }
            }
        }
    }

    private fun syncBuryPointEvents(eventName: String, day: String) {
        IEventLoggerManager.get().firebaseEvent(
            eventName,
            day
        )
    }

    /**
     * Marks the map's last key as signed; with exactly eight keys that key belongs to the ad slot.
     */
    private fun saveTimesState() {
        mutableSignedMap.keys.last().run {
            PrefHelper.write(this, true)
        }
    }

    /**
     * With the slot data emptied, show and firstShow return early after re-attach until init runs
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clear()
    }

    /**
     * Always reveals the panel. If today's key exists, the close button is enabled at once.
     * Otherwise it pays the ad slot's reward, writes today's key and the selected day, and starts
     * the 3 s close delay.
     */
    fun show() {
        if (mutableSignInfoList.isEmpty()) {
            return
        }
        visibility = VISIBLE
        isShow = true
        val key = "${DateUtil.getCurrentDates()}/key"
        val dateQuiz = PrefHelper.read(key, "")
        val signed = dateQuiz.isNotEmpty()
        syncBuryPointEvents(
            "sign_in_show",
            dayOfWeeks_[selectedIndex]
        )

        if (signed) {
            binding.icRewardClose.apply {
                alpha = 1f
                isEnabled = true
                removeCallbacks(alphaRunnable)
            }
        } else {
            val d = mutableSignInfoList[7].coinCount
            rewardCb?.invoke(d)
            PrefHelper.write(key, "xxxx")
            PrefHelper.write(
                mutableSignedMap.keys.toList()[selectedIndex],
                true
            )

            binding.icRewardClose.apply {
                alpha = 0.4f
                isEnabled = false
                removeCallbacks(alphaRunnable)
                postDelayed(alphaRunnable, 3000L)
            }
        }
    }

    /**
     * Bound function reference, so calling closeRunnable() just hides the panel.
     */
    private val closeRunnable = ::onCloseClick

    private fun onCloseClick() {
        visibility = GONE
    }

    /**
     * A single instance is kept so removeCallbacks cancels the exact runnable that was posted.
     */
    private val alphaRunnable = object : Runnable {
        override fun run() {
            enableCloseButton()
        }
    }

    private fun enableCloseButton() {
        binding.icRewardClose.apply {
            alpha = 1f
            isEnabled = true
        }
    }
}

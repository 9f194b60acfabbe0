/*
 * Limits rewarded ads to MAX_SHOW_COUNT a day, using two stored preferences: the time of the day's
 * first show and the day's count. Call setValueAfterAdReward after each reward so that
 * canShowAd4Reward counts it.
 */
package com.elletra.game.quiz.utils

import android.text.format.DateUtils
import com.ixvodor.browser.common.PrefHelper

object WatchAdRewardHelper {

    private const val MAX_SHOW_COUNT = 10

    fun canShowAd4Reward(): Boolean {
        val firstTimeShowAd = PrefHelper.read("today_first_show_ad_timestamp", 0L)
        val todayShowAdCount = PrefHelper.read("today_show_ad_count", 0)
        if (!DateUtils.isToday(firstTimeShowAd)) {
            return true
        }
        return todayShowAdCount < MAX_SHOW_COUNT
    }

    fun setValueAfterAdReward() {
        val firstTimeShowAd = PrefHelper.read("today_first_show_ad_timestamp", 0L)
        val todayShowAdCount = PrefHelper.read("today_show_ad_count", 0)
        // A stored time that is not from today, including the default 0, starts a new day: the
        // time is reset to now and the count to 1, so yesterday's 10 no longer blocks.
        if (DateUtils.isToday(firstTimeShowAd)) {
            PrefHelper.write("today_show_ad_count", todayShowAdCount + 1)
            return
        }
        PrefHelper.write(
            "today_first_show_ad_timestamp",
            System.currentTimeMillis()
        )
        PrefHelper.write("today_show_ad_count", 1)
    }

}

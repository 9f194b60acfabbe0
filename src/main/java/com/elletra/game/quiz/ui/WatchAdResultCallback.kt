/*
 * Handles activity results, with the meaning chosen by type. Results other than RESULT_OK are
 * ignored. For type 0, every OK result refreshes the balance, and a non-empty go_watch_ad extra
 * also starts ad watching with reward_coin_count. Any other type shows an ad of the returned
 * watch_ad_type.
 */
package com.elletra.game.quiz.ui

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ixvodor.base.BuildConfig
import com.elletra.game.quiz.viewmodel.GameUtilsType

private class WatchAdResultCallback(
    private val activity: GameQuizActivity,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // This is null when there is no data or no extra, and false when the string is
                    // empty.
                    val isGoWatchAd = result.data?.getStringExtra("go_watch_ad")?.let {
                        it.isNotEmpty()
                    }
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e("signViewActivityResult", "isGoWatchAd: $isGoWatchAd")
                    }
                    if (isGoWatchAd == true) {
                        if (BuildConfig.OPEN_LOGGER) {
                            Log.e("signViewActivityResult", "isGoWatchAd1: $isGoWatchAd")
                        }
                        activity.viewModel.updateBalance()
                        // A missing count becomes 0.
                        activity.goWatchAd(result.data?.getIntExtra("reward_coin_count", 0) ?: 0)
                    } else if (isGoWatchAd == null || isGoWatchAd == false) {
                        if (BuildConfig.OPEN_LOGGER) {
                            Log.e("signViewActivityResult", "isGoWatchAd2: $isGoWatchAd")
                        }
                        activity.viewModel.updateBalance()
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // With as?, a missing or non-GameUtilsType extra falls back to GOLD_ADD.
                    activity.showAd((result.data?.getSerializableExtra("watch_ad_type") as? GameUtilsType)
                        ?: GameUtilsType.GOLD_ADD)
                }
            }
        }
    }
}

/*
 * Wraps a TopOn rewarded video listener. Each callback writes a debug line when
 * BuildConfig.OPEN_LOGGER is set, then records the event through AdLoggerProxy against
 * adLoggerBean. It then passes the event on unchanged to atInterstitialListener, if one was given.
 * Recording always comes before forwarding, so the event is logged even if the delegate throws.
 * The class is open, so callbacks can be overridden.
 */
package com.elletra.ad.factory.impl.topon

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.ixvodor.base.BuildConfig
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.logger.AdLoggerProxy

open class ToponRewardAdListener(
    private val adLoggerBean: AdLoggerBean,
    private val atRewardVideoAd: ATRewardVideoAd?,
    private val atInterstitialListener: ATRewardVideoListener? = null
) : ATRewardVideoListener {


    override fun onReward(info: ATAdInfo?) {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("ads-reward-", "onReward", null)
        }
        AdLoggerProxy.onAdReward(adLoggerBean, info)
        atInterstitialListener?.onReward(info)
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("ads-reward-", "onRewardedVideoAdClosed", null)
        }
        AdLoggerProxy.onAdClose(adLoggerBean, info)
        atInterstitialListener?.onRewardedVideoAdClosed(info)
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("ads-reward-", "onRewardedVideoAdFailed", null)
        }
        AdLoggerProxy.onLoaded(adLoggerBean, error)
        // Code and description are joined with a space; for a null error, string templates make
        // this "null null".
        AdLoggerProxy.onAdpv(adLoggerBean, 9, "${error?.code} ${error?.desc}")
        atInterstitialListener?.onRewardedVideoAdFailed(error)
    }

    override fun onRewardedVideoAdLoaded() {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("ads-reward-", "onRewardedVideoAdLoaded", null)
        }
        // Safe calls make info null if the ad, its status or the top ad info is missing, instead
        // of throwing.
        val info = atRewardVideoAd?.checkAdStatus()?.atTopAdInfo
        AdLoggerProxy.onLoaded(adLoggerBean, null, info)
        atInterstitialListener?.onRewardedVideoAdLoaded()
    }

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("ads-reward-", "onRewardedVideoAdPlayClicked", null)
        }
        AdLoggerProxy.onAdClick(adLoggerBean, null, info)
        atInterstitialListener?.onRewardedVideoAdPlayClicked(info)
    }

    /**
     * Play end is only forwarded; nothing is recorded through AdLoggerProxy.
     */
    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("ads-reward-", "onRewardedVideoAdPlayEnd", null)
        }
        atInterstitialListener?.onRewardedVideoAdPlayEnd(info)
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("ads-reward-", "onRewardedVideoAdPlayFailed", null)
        }
        // Playback failure is recorded with code 10 and no onLoaded call, whereas load failure
        // calls onLoaded and uses code 9.
        AdLoggerProxy.onAdpv(adLoggerBean, 10, "${error?.code} ${error?.desc}")
        atInterstitialListener?.onRewardedVideoAdPlayFailed(error, info)
    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("ads-reward-", "onRewardedVideoAdPlayStart", null)
        }
        // Code 1 is sent before logAdShowNotInterstitial here, whereas the native impression
        // callback logs the show first.
        AdLoggerProxy.onAdpv(adLoggerBean, 1)
        AdLoggerProxy.logAdShowNotInterstitial(info)
        AdLoggerProxy.onAdShow(adLoggerBean, null, info)
        atInterstitialListener?.onRewardedVideoAdPlayStart(info)
    }
}

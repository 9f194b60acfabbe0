/*
 * Wraps one rewarded video placement in the AnyThink SDK behind IAdClient. load() creates an
 * ATRewardVideoAd for pid and starts it with load-phase callbacks, which report only loadSuccess
 * or loadFail. show() then swaps in show-phase callbacks that report reward, close, play start and
 * play failure. Both phases go through ToponRewardAdListener with the same adLoggerBean, and every
 * outcome reaches callbackAdListener. Call setAdLoadListener() before load() so load results are
 * not dropped, and call load() before show().
 */
package com.elletra.ad.factory.impl.topon.product

import android.app.Activity
import android.app.Application
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.ext.isKeepLive
import com.elletra.ad.factory.impl.topon.ToponRewardAdListener
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.utils.AdjustHelper
import java.util.UUID
import app.graphics.path.PathOps

/**
 * pid is the placement id given to the SDK. scene4Logger is passed to the logger bean and to the
 * channel upload. sceneId is used only to build the logger bean.
 */
class RewardAdClientImpl(private val pid: String, private val scene4Logger: String, sceneId: String) :
    IAdClient {
    /**
     * Held from load() until cancel() or the next load(). Once cleared, loaded() returns false and show() does
     * nothing and returns false.
     */
    private var atRewardAd: ATRewardVideoAd? = null
    /**
     * Both listeners read this when a callback fires, not when the listener is built, so replacing
     * it later still redirects pending events. When it is null, events are dropped.
     */
    internal var callbackAdListener: AdLoadListener? = null
    /**
     * Built once per client, so every load and show of this instance logs under the same random id
     * and creation time.
     */
    private var adLoggerBean =
        AdLoggerBean(scene4Logger, pid, sceneId, 3, UUID.randomUUID().toString(), System.currentTimeMillis())

    override fun cancel() {
        // Drops the held ad, so loaded() reads false until load() runs again.
        atRewardAd = null
    }

    override fun getAdLoadListener(): AdLoadListener? {
        return callbackAdListener
    }

    fun getPid(): String {
        return pid
    }

    /**
     * Each call builds a new ad object and drops the reference to any earlier one, along with its
     * ready state.
     */
    override fun load(context: Application) {
        val atListener = object : ATRewardVideoListener {
            override fun onRewardedVideoAdFailed(error: AdError?) {
                if (BuildConfig.OPEN_LOGGER)
                    PathOps.logError("onRewardedVideoAdFailed:", null, error?.fullErrorInfo, "rewardAd-")
                // The AdError goes only to the log; the caller gets loadFail(null).
                callbackAdListener?.loadFail(null)
            }

            override fun onRewardedVideoAdLoaded() {
                if (BuildConfig.OPEN_LOGGER)
                    Log.e("rewardAd-", "onRewardedVideoAdLoaded", null)
                callbackAdListener?.loadSuccess(null)

            }

            // The playback callbacks in this object stay empty, because show() replaces this
            // listener before any playback happens.
            override fun onReward(info: ATAdInfo?) {
            }

            override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
            }

            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
            }

            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
            }

            override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
            }

            override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
            }

        }
        atRewardAd = ATRewardVideoAd(context, pid)
        // The ad was just assigned, so this block always runs. The channel upload happens before
        // the listener is attached and loading starts.
        atRewardAd?.let {
            AdjustHelper.uploadAdjustChannel(scene4Logger)
            it.setAdListener(ToponRewardAdListener(adLoggerBean, it, atListener))
            it.load()
        }
    }

    override fun loaded(): Boolean {
        val ad = atRewardAd

        // A client that was never loaded or has been cancelled has no ad, so this gives false.
        return ad?.isAdReady ?: false
    }

    override fun setAdLoadListener(adLoadListener: AdLoadListener) {
        this.callbackAdListener = adLoadListener
    }

    override fun setParams(paramMap: Any?) {
        super.setParams(paramMap)
    }

    override fun show(activity: Activity?): Boolean {
        // When isKeepLive() reports false, the ad is not touched and no callback fires.
        if (!activity.isKeepLive())
            return false
        // True when a ready ad is shown; a failure reported before show() returns makes it false
        var isShow = loaded();
        var isClose = false
        val showAdListener = object : ATRewardVideoListener {
            override fun onReward(info: ATAdInfo?) {
                if (BuildConfig.OPEN_LOGGER)
                    Log.e("rewardAd-", "onReward", null)
                callbackAdListener?.getReward(null)
            }

            override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
                if (BuildConfig.OPEN_LOGGER)
                    Log.e("rewardAd-", "onRewardedVideoAdClosed", null)
                callbackAdListener?.closeClick(null)
                isClose = true
            }

            // A failure during show clears isShow but sends nothing to the caller.
            override fun onRewardedVideoAdFailed(error: AdError?) {
                if (BuildConfig.OPEN_LOGGER)
                    Log.e("rewardAd-", "onRewardedVideoAdPlayStart", null)
                isShow = false
            }

            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
                if (BuildConfig.OPEN_LOGGER)
                    Log.e("rewardAd-", "onRewardedVideoAdPlayClicked", null)
            }

            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
                if (BuildConfig.OPEN_LOGGER)
                    Log.e("rewardAd-", "onRewardedVideoAdPlayEnd", null)
            }

            override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
                if (BuildConfig.OPEN_LOGGER)
                    Log.e("rewardAd-", "onRewardedVideoAdPlayFailed", null)
                // For example, a ready ad starts isShow as true. If this fires before
                // show(activity) returns, the method returns false and the caller also gets
                // showFail.
                isShow = false
                callbackAdListener?.showFail(null)
            }

            override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
                if (BuildConfig.OPEN_LOGGER)
                    Log.e("rewardAd-", "onRewardedVideoAdPlayStart", null)
                isShow = true
                callbackAdListener?.showSuccess(null)
            }

            override fun onRewardedVideoAdLoaded() {
            }

        }
        // This replaces the load-phase listener, so from here on the SDK's events go only through
        // showAdListener. When no ad is held, the block is skipped and isShow stays false.
        atRewardAd?.apply {
            setAdListener(ToponRewardAdListener(adLoggerBean, this, showAdListener))
            show(activity)
        }
        if (BuildConfig.OPEN_LOGGER)
            Log.e("rewardAd-", "isShow---:$isShow", null)
        // Play start may come after show() returns; it sends showSuccess then.
        return isShow;
    }
}

/*
 * Wraps an AppLovin MAX rewarded ad behind IAdClient. load creates the ad once and gives it a
 * RewardMaxAdListener built from a logger bean and a local MAX listener. The local listener passes
 * each event on to the AdLoadListener set through setAdLoadListener. show plays the ad only when
 * the activity passes isKeepLive and the ad reports ready.
 */
package com.elletra.ad.factory.impl.max.product

import android.app.Activity
import android.app.Application

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.ext.isKeepLive
import com.elletra.ad.factory.impl.max.RewardMaxAdListener
import com.elletra.ad.logger.AdLoggerBean

import java.util.UUID

class RewardAdClientImpl(
    val pid:String,
    private val scene4Logger: String
) : IAdClient {
    private var maxRewardAd :MaxRewardedAd? = null
    /**
     * Read when each event fires, so it may be set before or after load; an event that fires while
     * it is still null is dropped.
     */
    private var adCallbackListener: AdLoadListener? = null

    override fun cancel() {
        maxRewardAd?.destroy()
    }

    override fun load(context: Application) {
        // Maps MAX events one to one onto AdLoadListener calls, always passing null instead of the
        // MAX ad or error; clicks are not forwarded.
        val adListener = object :MaxRewardedAdListener{
            override fun onAdLoaded(p0: MaxAd) {
                adCallbackListener?.loadSuccess(null)
            }

            override fun onAdDisplayed(p0: MaxAd) {
                adCallbackListener?.showSuccess(null)
            }

            override fun onAdHidden(p0: MaxAd) {
                adCallbackListener?.closeClick(null)
            }

            override fun onAdClicked(p0: MaxAd) {
            }

            override fun onAdLoadFailed(p0: String, p1: MaxError) {
                adCallbackListener?.loadFail(null)
            }

            override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                adCallbackListener?.showFail(null)
            }

            override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
                adCallbackListener?.getReward(null)
            }
        }
        // Only the first call creates and loads an ad; later calls do nothing while the instance
        // is held.
        if(maxRewardAd == null){
            maxRewardAd = MaxRewardedAd.getInstance(pid,context)
            // adType 3 is the same code the TopOn factory uses for AdType.Reward; each created ad
            // gets its own random request id and creation time.
            val adLoggerBean = AdLoggerBean(scene4Logger,pid, adType = 3,
                requestId = UUID.randomUUID().toString(), time = System.currentTimeMillis())
            // The listener is attached before loadAd so the load callbacks have a receiver.
            maxRewardAd?.setListener(RewardMaxAdListener(adLoggerBean,adListener))
            maxRewardAd?.loadAd()
        }
    }

    /**
     * False when load has not been called yet.
     */
    override fun loaded(): Boolean  = maxRewardAd?.isReady()?:false

    override fun setAdLoadListener(adLoadListener: AdLoadListener) {
        this.adCallbackListener = adLoadListener
    }

    override fun show(activity: Activity?): Boolean {
        // Returns false without touching the ad when the activity check fails.
        if(!activity.isKeepLive()) return false
        if(maxRewardAd?.isReady() == true){
            maxRewardAd?.showAd(activity)
            return true
        }
        return false
    }


}

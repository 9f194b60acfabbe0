/*
 * Loads and shows one MAX interstitial for the placement pid behind the IAdClient interface. The
 * listener given to setAdLoadListener is captured into MaxInterstitialAdListener when the ad is
 * first built, so it must be set before load. setParams only changes a flag used in a debug log.
 * show and loaded both depend on the SDK's isReady. cancel detaches the listener, destroys the ad
 * and drops adLoadListener.
 */
package com.elletra.ad.factory.impl.max.product

import android.app.Activity
import android.app.Application
import android.util.Log

import com.applovin.mediation.ads.MaxInterstitialAd
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.ext.isKeepLive
import com.elletra.ad.factory.impl.max.MaxInterstitialAdListener
import com.elletra.ad.logger.AdLoggerBean

import java.util.UUID

class InsertAdClientImpl(val pid: String, private val scene4Logger: String) : IAdClient {

    private var maxAppOpenAd: MaxInterstitialAd? = null
    private var adLoadListener: AdLoadListener? = null
    private var forNotificationCache = false

    override fun getAdLoadListener(): AdLoadListener? {
        return adLoadListener
    }

    override fun setAdLoadListener(adLoadListener: AdLoadListener) {
        this.adLoadListener = adLoadListener
    }

    override fun load(context: Application) {
        // The elvis means only the first load builds and starts an ad; each build gets a new
        // random requestId, the current time and adType 2 in its AdLoggerBean.
        maxAppOpenAd = maxAppOpenAd ?: MaxInterstitialAd(pid, context.applicationContext).also {
            val aid = UUID.randomUUID().toString()
            val bean = AdLoggerBean(scene4Logger, pid, adType = 2, requestId = aid, time = System.currentTimeMillis())
            it.setListener(MaxInterstitialAdListener(bean, adLoadListener, this))
            it.loadAd()
            // The log line is written only when BuildConfig.OPEN_LOGGER is set.
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("NotificationAdCache", "Max: load ad for ${if (forNotificationCache) "notification" else "other case"}", null)
            }
        }
    }

    override fun setParams(any: Any?) {
        super.setParams(any)
        // Only a Boolean changes forNotificationCache; any other value goes only to the super
        // implementation.
        if (any is Boolean) {
            forNotificationCache = any
        }
    }

    override fun show(activity: Activity?): Boolean {
        // Returns false as soon as isKeepLive reports false, before the ad is checked.
        if (activity.isKeepLive().not()) {
            return false
        }
        if (maxAppOpenAd?.isReady == true) {
            maxAppOpenAd?.showAd()
            return true
        }
        return false
    }

    override fun loaded(): Boolean {
        return maxAppOpenAd?.isReady == true
    }

    override fun cancel() {
        // The listener is removed before destroy, so no later callback reaches the old
        // MaxInterstitialAdListener.
        maxAppOpenAd?.setListener(null)
        maxAppOpenAd?.destroy()
        adLoadListener = null
    }
}

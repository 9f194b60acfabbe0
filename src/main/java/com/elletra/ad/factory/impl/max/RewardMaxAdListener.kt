/*
 * Wraps a MaxRewardedAdListener. Each rewarded-ad callback is first passed to the optional proxy
 * and then logged through AdLoggerProxy, always under the one AdLoggerBean given at construction.
 * The proxy therefore sees each event before it is logged, and the logging never depends on
 * whether a proxy is set.
 */
package com.elletra.ad.factory.impl.max

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.logger.AdLoggerProxy

class RewardMaxAdListener(private val adLoggerBean: AdLoggerBean, private var proxy: MaxRewardedAdListener? = null) : MaxRewardedAdListener {
    override fun onAdLoaded(p0: MaxAd) {
        proxy?.onAdLoaded(p0)
        AdLoggerProxy.onLoaded(adLoggerBean, null, p0)
    }

    /**
     * A display is logged three ways: as an onAdpv event with code 1, as a non-interstitial show,
     * and as a show event for this bean.
     */
    override fun onAdDisplayed(p0: MaxAd) {
        proxy?.onAdDisplayed(p0)
        AdLoggerProxy.onAdpv(adLoggerBean, 1)
        AdLoggerProxy.logAdShowNotInterstitial(p0)
        AdLoggerProxy.onAdShow(adLoggerBean, null, p0)
    }

    override fun onAdClicked(p0: MaxAd) {
        proxy?.onAdClicked(p0)
        AdLoggerProxy.onAdClick(adLoggerBean, null, p0)
    }

    override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
        proxy?.onUserRewarded(p0, p1)
        AdLoggerProxy.onAdReward(adLoggerBean, p0)
    }

    override fun onAdHidden(p0: MaxAd) {
        proxy?.onAdHidden(p0)
        AdLoggerProxy.onAdClose(adLoggerBean, p0)
    }

    /**
     * A display failure is logged only as onAdpv code 10 with "code  message" and does not call
     * onLoaded, unlike a load failure.
     */
    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        proxy?.onAdDisplayFailed(p0, p1)
        AdLoggerProxy.onAdpv(adLoggerBean, 10, p1.code.toString() + "  " + p1.message)
    }

    /**
     * A load failure records the error as the load result and then logs onAdpv code 9 with the
     * error code and message.
     */
    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        proxy?.onAdLoadFailed(p0, p1)
        AdLoggerProxy.onLoaded(adLoggerBean, p1)
        AdLoggerProxy.onAdpv(adLoggerBean, 9, p1.code.toString() + "  " + p1.message)
    }
}

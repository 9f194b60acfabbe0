/*
 * Wraps a MaxNativeAdListener so that each native-ad callback is first passed to the optional
 * proxy and then reported to AdLoggerProxy with the same AdLoggerBean. The class is open so that
 * subclasses can override these steps. Expiry is passed to the proxy but is never logged.
 */
package com.elletra.ad.factory.impl.max

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.logger.AdLoggerProxy

open class NativeMaxAdListener(private val adLoggerBean: AdLoggerBean, private var proxy: MaxNativeAdListener? = null) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(p0: MaxNativeAdView?, p1: MaxAd) {
        proxy?.onNativeAdLoaded(p0, p1)
        AdLoggerProxy.onLoaded(adLoggerBean, null, p1)
    }

    override fun onNativeAdLoadFailed(p0: String, p1: MaxError) {
        proxy?.onNativeAdLoadFailed(p0, p1)
        AdLoggerProxy.onLoaded(adLoggerBean, p1)
        // A load failure is logged twice: once as a failed load, and once as an onAdpv event with
        // code 9 and the text "code  message".
        AdLoggerProxy.onAdpv(adLoggerBean, 9, p1.code.toString() + "  " + p1.message)
    }

    override fun onNativeAdClicked(p0: MaxAd) {
        proxy?.onNativeAdClicked(p0)
        AdLoggerProxy.onAdClick(adLoggerBean, null, p0)
    }

    override fun onNativeAdExpired(p0: MaxAd) {
        proxy?.onNativeAdExpired(p0)
    }
}

/*
 * Implements the MaxAdListener callbacks for a splash ad, and each one does nothing when the SDK
 * calls it, so no event is passed to the proxy and none is logged.
 */
package com.elletra.ad.factory.impl.max

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.elletra.ad.logger.AdLoggerBean

class MaxSplashAdListener(private val adLoggerBean: AdLoggerBean, var proxy: MaxAdListener? = null) : MaxAdListener {
    override fun onAdClicked(p0: MaxAd) {
    }

    override fun onAdLoadFailed(p0: String, p1: MaxError) {
    }

    override fun onAdLoaded(p0: MaxAd) {
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
    }

    override fun onAdDisplayed(p0: MaxAd) {
    }

    override fun onAdHidden(p0: MaxAd) {
    }
}

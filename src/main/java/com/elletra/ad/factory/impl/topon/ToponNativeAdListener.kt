/*
 * Turns TopOn native ad callbacks into logging calls on AdLoggerProxy, all tagged with the one
 * AdLoggerBean. It also forwards load results and close-button clicks to an optional
 * AdLoadListener. The video start, progress and end callbacks do nothing. proxyListener is a var,
 * so it can be set after construction.
 */
package com.elletra.ad.factory.impl.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.ixvodor.base.ad.AdLoadListener
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.logger.AdLoggerProxy

/**
 * Serves as the dislike, network and event listener at once, so one instance can be registered for
 * all three.
 */
class ToponNativeAdListener(
    private val adLoggerBean: AdLoggerBean,
    var proxyListener: AdLoadListener? = null
) : ATNativeDislikeListener(), ATNativeNetworkListener,
    ATNativeEventListener {
    override fun onAdVideoStart(view: ATNativeAdView?) {
    }

    override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
    }

    override fun onAdVideoEnd(view: ATNativeAdView?) {
    }

    override fun onAdClicked(view: ATNativeAdView?, info: ATAdInfo?) {
        AdLoggerProxy.onAdClick(adLoggerBean, null, info)
    }

    override fun onAdCloseButtonClick(view: ATNativeAdView?, info: ATAdInfo?) {
        // The proxy hears of the close before it is logged; with no proxy set, only the log runs.
        proxyListener?.closeClick(null)
        AdLoggerProxy.onAdClose(adLoggerBean, info)
    }

    override fun onAdImpressed(view: ATNativeAdView?, info: ATAdInfo?) {
        AdLoggerProxy.logAdShowNotInterstitial(info)
        AdLoggerProxy.onAdpv(adLoggerBean, 1)
        AdLoggerProxy.onAdShow(adLoggerBean, null, info)
    }

    override fun onNativeAdLoadFail(error: AdError?) {
        proxyListener?.loadFail(error)
        AdLoggerProxy.onLoaded(adLoggerBean, error)
        // A null error gives an empty description rather than the text "null".
        AdLoggerProxy.onAdpv(adLoggerBean, 9,
            error?.desc ?: "")
    }

    override fun onNativeAdLoaded() {
        // On success, as on failure, the proxy is told first, then the load is logged.
        proxyListener?.loadSuccess(null)
        AdLoggerProxy.onLoaded(adLoggerBean)
    }
}

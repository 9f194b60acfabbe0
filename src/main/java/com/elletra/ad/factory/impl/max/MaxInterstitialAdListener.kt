/*
 * Forwards Max interstitial callbacks to the app's load listener and reports each event to
 * AdLoggerProxy. Load success, load failure, display failure and hide go to the listener; click
 * and display only reach the logger. onLoaded is logged for both load outcomes, with adInfo on
 * success and errorInfo on failure. onAdpv uses code 1 for display, 9 for load failure and 10 for
 * display failure, with the error code and message as text.
 */
package com.elletra.ad.factory.impl.max

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.logger.AdLoggerProxy

/**
 * When proxy is set, it receives load and close callbacks instead of iAdClient.getAdLoadListener(). The
 * listener is read at each callback.
 */
class MaxInterstitialAdListener(
    private val adLoggerBean: AdLoggerBean,
    private var proxy: AdLoadListener? = null,
    private var iAdClient: IAdClient

) : MaxAdListener {
    override fun onAdClicked(p0: MaxAd) {
        if (BuildConfig.OPEN_LOGGER)Log.e("MaxInterstitialAdListener", "onAdClicked:p0  $p0", null)
        AdLoggerProxy.onAdClick(adLoggerBean, adInfo = p0)
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        val proxy = this.proxy
        // If neither a proxy nor a client listener exists, only the event is logged.
        if (proxy != null) {
            proxy.showFail(p1)
        } else {
            iAdClient.getAdLoadListener()?.showFail(p0)
        }
        if (BuildConfig.OPEN_LOGGER)Log.e("MaxInterstitialAdListener", "onAdDisplayFailed:p0  $p0   p1:$p1", null)
        AdLoggerProxy.onAdpv(
            adLoggerBean,
            10,
            "${p1.code}  ${p1.message}"
        )
    }

    override fun onAdDisplayed(p0: MaxAd) {
        if (BuildConfig.OPEN_LOGGER)Log.e("MaxInterstitialAdListener", "onAdDisplayed:p0  $p0", null)
        // 展示上报事件
        AdLoggerProxy.onAdpv(adLoggerBean, 1)
        //展示成功上报
        AdLoggerProxy.logAdShowIsInterstitial(p0)
        AdLoggerProxy.onAdShow(adLoggerBean, adInfo = p0)
    }

    override fun onAdHidden(p0: MaxAd) {
        (proxy ?: iAdClient.getAdLoadListener())?.closeClick(p0)
        if (BuildConfig.OPEN_LOGGER)Log.e("MaxInterstitialAdListener", "onAdHidden:p0  $p0", null)
        AdLoggerProxy.onAdClose(adLoggerBean, p0)
    }

    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        (proxy ?: iAdClient.getAdLoadListener())?.loadFail(p0)
        if (BuildConfig.OPEN_LOGGER)Log.e("MaxInterstitialAdListener", "onAdLoadFailed:p0  $p0   p1:$p1", null)
        //等待执行广告加载完毕事件（成功和失败）
        AdLoggerProxy.onLoaded(adLoggerBean, errorInfo = p1)
        //加载失败上报
        AdLoggerProxy.onAdpv(
            adLoggerBean,
            9,
            "${p1.code} ${p1.message}"
        )
    }

    override fun onAdLoaded(p0: MaxAd) {
        (proxy ?: iAdClient.getAdLoadListener())?.loadSuccess(p0)
        if (BuildConfig.OPEN_LOGGER)Log.e("MaxInterstitialAdListener", "onAdLoaded:p0  $p0", null)
        //等待执行广告加载完毕事件（成功和失败）
        AdLoggerProxy.onLoaded(adLoggerBean, adInfo = p0)
    }

}

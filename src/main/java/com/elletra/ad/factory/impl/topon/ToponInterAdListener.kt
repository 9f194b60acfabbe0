/*
 * Handles TopOn interstitial callbacks. Each event is written to logcat when
 * BuildConfig.OPEN_LOGGER is true. Load, show, click, close and error events are reported through
 * AdLoggerProxy with the shared logger bean. Load results go only to the listener passed in. Close
 * and playback errors use that listener, or else the one the client holds at that moment. Video
 * start and end are only logged. The class is open, so subclasses can override single callbacks.
 */
package com.elletra.ad.factory.impl.topon

import android.util.Log

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.logger.AdLoggerProxy

/**
 * Both listener sources are optional; with neither set, only logging and AdLoggerProxy reporting
 * happen.
 */
open class ToponInterAdListener(
private val adLoggerBean: AdLoggerBean,
private val interstitialAD : ATInterstitial?,
private val atInterstitialListener : AdLoadListener? = null,
private val iAdClient: IAdClient? = null): ATInterstitialListener{

    override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
        // takeIf { it } yields null when the flag is false, so the log call runs only in logging
        // builds.
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("SimpleAdListener", "onInterstitialAdClicked", null)
        }
        AdLoggerProxy.onAdClick(adLoggerBean, adInfo = atAdInfo)
    }

    override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("SimpleAdListener", "onInterstitialAdClose", null)
        }
        (atInterstitialListener ?: iAdClient?.getAdLoadListener())?.closeClick(atAdInfo)
        AdLoggerProxy.onAdClose(adLoggerBean,atAdInfo)
    }

    override fun onInterstitialAdLoadFail(adError: AdError?) {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("SimpleAdListener", "onInterstitialAdLoadFail ${adError?.printStackTrace()}", null)
        }
        // No fallback to the client's listener here, unlike close and video error.
        atInterstitialListener?.loadFail(adError)
        AdLoggerProxy.onLoaded(adLoggerBean,adError)
        // For a null error the detail text becomes "null null".
        AdLoggerProxy.onAdpv(adLoggerBean,9, "${adError?.code} ${adError?.desc}")
    }

    override fun onInterstitialAdLoaded() {
        atInterstitialListener?.loadSuccess(null)
        // This callback carries no ATAdInfo, so the info is taken from the interstitial's current
        // status; it is null when no interstitial was given.
        AdLoggerProxy.onLoaded(adLoggerBean,adInfo = interstitialAD?.checkAdStatus()?.atTopAdInfo)
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("SimpleAdListener", "onInterstitialAdLoaded", null)
        }
    }

    override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("SimpleAdListener", "onInterstitialAdShow", null)
        }

        // Reports onAdpv code 1 first, then the interstitial show log, then onAdShow.
        AdLoggerProxy.onAdpv(adLoggerBean,1)
        AdLoggerProxy.logAdShowIsInterstitial(atAdInfo)

        AdLoggerProxy.onAdShow(adLoggerBean,adInfo = atAdInfo)

    }

    override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("SimpleAdListener", "onInterstitialAdVideoEnd", null)
        }
    }

    override fun onInterstitialAdVideoError(adError: AdError?) {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("SimpleAdListener", "onInterstitialAdVideoError", null)
        }
        (atInterstitialListener ?: iAdClient?.getAdLoadListener())?.showFail(adError)
        // Uses code 10 with "code desc" text, where a load failure uses code 9.
        AdLoggerProxy.onAdpv(adLoggerBean,10, "${adError?.code} ${adError?.desc}")
    }

    override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("SimpleAdListener", "onInterstitialAdVideoStart", null)
        }
    }


}

/*
 * Passes each TopOn splash ad callback straight to the wrapped proxy listener. When
 * BuildConfig.OPEN_LOGGER is on, it also writes a debug line naming the callback. Unlike the
 * native and reward listeners, it forwards before logging and sends nothing to AdLoggerProxy.
 */
package com.elletra.ad.factory.impl.topon

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.ixvodor.base.BuildConfig
import com.elletra.ad.logger.AdLoggerBean

open class ToponSplashAdListener(
    private val adLoggerBean: AdLoggerBean,
    private var proxy: ATSplashAdListener?
) : ATSplashAdListener {

    override fun onAdClick(entity: ATAdInfo?) {
        proxy?.onAdClick(entity)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("SimpleSplashAdListener", "onAdClick", null)
        }
    }

    override fun onAdDismiss(entity: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        proxy?.onAdDismiss(entity, extraInfo)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("SimpleSplashAdListener", "onAdDismiss", null)
        }
    }

    override fun onAdLoadTimeout() {
        proxy?.onAdLoadTimeout()
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("SimpleSplashAdListener", "onAdLoadTimeout", null)
        }
    }

    /**
     * isTimeout is passed through unchanged, but the debug line does not include it.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
        proxy?.onAdLoaded(isTimeout)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("SimpleSplashAdListener", "onAdLoaded", null)
        }
    }

    override fun onAdShow(entity: ATAdInfo?) {
        proxy?.onAdShow(entity)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("SimpleSplashAdListener", "onAdShow", null)
        }
    }

    /**
     * The error reaches the proxy, but neither its code nor its description goes into the debug
     * log.
     */
    override fun onNoAdError(error: AdError?) {
        proxy?.onNoAdError(error)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("SimpleSplashAdListener", "onNoAdError", null)
        }
    }
}

/*
 * Wraps a TopOn (AnyThink) interstitial behind IAdClient. load builds a new ATInterstitial and
 * attaches a ToponInterAdListener that carries a fresh logging record and the current load
 * listener. It then starts the request and keeps the instance for show and loaded. Because load
 * hands over the listener value it holds at that moment, setAdLoadListener must be called before
 * load. cancel detaches the SDK listener and clears the load listener.
 */
package com.elletra.ad.factory.impl.topon.product

import android.app.Activity
import android.app.Application
import android.util.Log

import com.anythink.core.api.ATShowConfig
import com.anythink.interstitial.api.ATInterstitial
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.ext.isKeepLive
import com.elletra.ad.factory.impl.topon.ToponInterAdListener
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.utils.AdjustHelper

import java.util.UUID

class InsertAdClientImpl(
    val pid: String,
    private val scene4Logger: String,
    private val sceneId: String,
) : IAdClient {
    private var adLoadListener: AdLoadListener? = null
    private var interstitialAD: ATInterstitial? = null
    /**
     * Set through setParams when given a Boolean; in this class it only picks the debug log text
     * in load.
     */
    private var forNotificationCache = false
    override fun load(context: Application) {
        val adRequest = ATInterstitial(context.applicationContext, pid)

        AdjustHelper.uploadAdjustChannel(scene4Logger)

        val uuid = UUID.randomUUID().toString()
        // A new UUID and the current time per call give each load attempt its own logging record.
        val loggerBean =
            AdLoggerBean(scene4Logger, pid, sceneId, 2, uuid, System.currentTimeMillis())
        // The listener gets adLoadListener as it is now, so a listener set after load does not
        // reach this request.
        adRequest.setAdListener(ToponInterAdListener(loggerBean, adRequest, adLoadListener, this))

        if (BuildConfig.OPEN_LOGGER) {
            Log.e("NotificationAdCache", "Topon: load ad for " + (if (forNotificationCache) "notification" else "other case"))
        }
        adRequest.load(context.applicationContext)
        // Stored only after load has been requested, so show and loaded always refer to the latest
        // request.
        interstitialAD = adRequest
    }

    override fun show(context: Activity?): Boolean {
        // isKeepLive is an extension on a nullable Activity, so a null context reaches it; when it
        // fails, nothing is shown and false is returned.
        if (!context.isKeepLive()) return false
        // true means the ready ad was handed to the SDK for display, with scene4Logger as the
        // scenario id.
        if (interstitialAD?.isAdReady == true) {
            interstitialAD?.show(
                context,
                ATShowConfig.Builder().scenarioId(scene4Logger).build()
            )

            return true
        }
        return false
    }

    override fun loaded(): Boolean {
        return interstitialAD?.isAdReady == true
    }

    override fun setParams(params: Any?) {
        // Params of any other type leave forNotificationCache unchanged.
        super.setParams(params)
        if (params is Boolean) {
            forNotificationCache = params
        }
    }

    override fun setAdLoadListener(listener: AdLoadListener) {
        adLoadListener = listener
    }

    override fun getAdLoadListener(): AdLoadListener? {
        return adLoadListener
    }

    override fun cancel() {
        // The interstitial object itself is kept, so loaded can still report true after cancel.
        interstitialAD?.setAdListener(null)
        adLoadListener = null
    }
}

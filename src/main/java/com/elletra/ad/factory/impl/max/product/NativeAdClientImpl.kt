/*
 * Loads a MAX native ad through MaxNativeAdLoader and puts its rendered view into a container
 * found in the binding given to setParams. Load results pass through NativeMaxAdListener, which
 * logs them, to an inner listener that keeps the latest MaxAd and view and reports to
 * adLoadListener. Impressions are logged from the loader's revenue callback. Call
 * setAdLoadListener before load and setParams before show. cancel destroys the ad and the loader
 * and clears every reference.
 */
package com.elletra.ad.factory.impl.max.product

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.ixvodor.ad.R
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.data.OriginalAdTypeInfo
import com.ixvodor.base.ext.isKeepLive
import com.ixvodor.browser.ext.gone
import com.elletra.ad.factory.impl.max.NativeMaxAdListener
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.logger.AdLoggerProxy

import java.util.UUID

class NativeAdClientImpl(val pid: String, private val scene4Logger: String) : IAdClient {

    private var maxAppOpenAd: MaxNativeAdLoader? = null
    private var adLoadListener: AdLoadListener? = null
    private var nativeAd: MaxAd? = null
    private var nativeAdView: MaxNativeAdView? = null
    private var containViewAd: ViewGroup? = null

    override fun setAdLoadListener(adLoadListener: AdLoadListener) {
        this.adLoadListener = adLoadListener
    }

    override fun load(context: Application) {
        // Only the first call builds the loader; its AdLoggerBean uses adType 4 with a new random
        // requestId and the current time.
        maxAppOpenAd = maxAppOpenAd ?: MaxNativeAdLoader(pid, context.applicationContext).also {
            val aid = UUID.randomUUID().toString()
            val bean = AdLoggerBean(scene4Logger, pid, adType = 4, requestId = aid, time = System.currentTimeMillis())
            it.setNativeAdListener(NativeMaxAdListener(bean, object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(p0: MaxNativeAdView?, p1: MaxAd) {
                    // Any earlier ad is destroyed through the loader before it is replaced, so
                    // only the newest ad is held; on the first load nativeAd is null and this step
                    // is skipped.
                    nativeAd?.let { ad ->
                        maxAppOpenAd?.destroy(ad)
                    }
                    nativeAd = p1
                    // Detach the ad view from any previous parent before keeping it
                    nativeAdView = p0?.also { view ->
                        (view.parent as? ViewGroup)?.removeView(view)
                    }
                    // Success is reported with a null argument, so the listener has to read the ad
                    // state from this client.
                    adLoadListener?.loadSuccess(null)
                }

                // On failure the earlier nativeAd and nativeAdView are kept, so loaded() can still
                // return true from a previous success.
                override fun onNativeAdLoadFailed(p0: String, p1: MaxError) {
                    adLoadListener?.loadFail(p1)
                }
            }))
            // The revenue callback is the only place impressions are logged here: onAdpv code 1, a
            // non-interstitial show, and a show event under the load's bean.
            it.setRevenueListener { ad ->
                AdLoggerProxy.onAdpv(bean, 1)
                AdLoggerProxy.logAdShowNotInterstitial(ad)
                AdLoggerProxy.onAdShow(bean, null, ad)
            }
            it.loadAd()
        }
    }

    override fun setParams(any: Any?) {
        // If the argument is not an OriginalAdTypeInfo or has no binding, containViewAd becomes
        // null and show later returns false.
        val binding = (any as? OriginalAdTypeInfo)?.binding
        containViewAd = binding?.root?.let {
            // Calls gone(true) on the atAd view and uses fl_max_container as the host for the MAX
            // view.
            it.findViewById<View>(R.id.atAd).gone(true)
            it.findViewById<ViewGroup>(R.id.fl_max_container)
        }
    }

    override fun show(activity: Activity?): Boolean {
        if (activity.isKeepLive().not()) {
            return false
        }
        if (containViewAd != null) {
            containViewAd?.let {
                val lp = it.layoutParams
                // The height is set to a third of the measured width, so a 900 px wide container
                // becomes 300 px tall; an unmeasured container gives a width of 0 and a height of
                // 0.
                lp.height = it.measuredWidth / 3
                it.layoutParams = lp
                // Earlier children are removed so that the container holds at most one ad view.
                it.removeAllViews()
                nativeAdView?.let { adView ->
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    it.addView(adView)
                }
            }
            // Returns true whenever a container exists, even when no ad view was added.
            return true
        }
        return false
    }

    override fun loaded(): Boolean {
        // Readiness is judged by the view alone; a load that delivers a null view counts as not
        // loaded.
        return nativeAdView != null
    }

    override fun cancel() {
        // The held ad is destroyed through the loader before the loader itself is destroyed.
        nativeAd?.let {
            maxAppOpenAd?.destroy(it)
        }
        maxAppOpenAd?.destroy()
        adLoadListener = null
        maxAppOpenAd = null
        nativeAd = null
        nativeAdView = null
        // The container is emptied so the destroyed ad's view is not left on screen.
        containViewAd?.removeAllViews()
        containViewAd = null
    }
}

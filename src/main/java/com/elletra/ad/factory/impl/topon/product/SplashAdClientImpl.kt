/*
 * Wraps one splash placement in the AnyThink SDK behind IAdClient. Each load() destroys the
 * previous ATSplashAd, builds a new one with a new logger bean, and starts loading. show() draws a
 * ready ad over the activity's whole window. Load and display events go to adLoadListener as they
 * arrive.
 */
package com.elletra.ad.factory.impl.topon.product

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.ext.isKeepLive
import com.elletra.ad.factory.impl.topon.ToponSplashAdListener
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.utils.AdjustHelper
import java.util.UUID

class SplashAdClientImpl(private val pid: String, private val scene4Logger: String, private val sceneId:String) :
    IAdClient {
    private var splashAd: ATSplashAd? = null
    private var adLoadListener: AdLoadListener? = null
    /**
     * The destroyed ad is still referenced after this call. The next load() replaces it.
     */
    override fun cancel() {
        splashAd?.onDestory()
    }

    override fun getAdLoadListener(): AdLoadListener? {
        return adLoadListener
    }

    fun getPid(): String {
       return pid
    }

    override fun load(context: Application) {
        AdjustHelper.uploadAdjustChannel(scene4Logger)
        // A new bean is built for each load, so each attempt logs its own id and start time.
        var adLoggerBean = AdLoggerBean(scene4Logger, pid, sceneId,1,UUID.randomUUID().toString(),System.currentTimeMillis())
        splashAd?.onDestory()
        // The SDK's events reach the listener set on this client.
        splashAd = ATSplashAd(context, pid, ToponSplashAdListener(adLoggerBean, object : ATSplashAdListener {
            // A load counts as success whether or not isTimeout is set.
            override fun onAdLoaded(isTimeout: Boolean) { adLoadListener?.loadSuccess(null) }
            // A timeout and a no-fill both count as load failure. Only the no-fill case passes the
            // error on.
            override fun onAdLoadTimeout() { adLoadListener?.loadFail(null) }
            override fun onNoAdError(error: AdError?) { adLoadListener?.loadFail(error) }
            override fun onAdShow(info: ATAdInfo?) { adLoadListener?.showSuccess(info) }
            override fun onAdClick(info: ATAdInfo?) {}
            override fun onAdDismiss(info: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) { adLoadListener?.closeClick(info) }
        }))
        splashAd?.loadAd()
    }

    override fun loaded(): Boolean {
        return splashAd?.isAdReady ?: false
    }

    override fun setAdLoadListener(listener: AdLoadListener) {
        adLoadListener = listener
    }

    override fun setParams(paramMap: Any?) {
        super.setParams(paramMap)
    }

    override fun show(activity: Activity?): Boolean {
        if(!activity.isKeepLive())
            return false
        // Returns true as soon as show() is requested, without waiting for onAdShow. showSuccess
        // arrives later through the listener.
        if (splashAd != null && splashAd!!.isAdReady) {
            // The ad is placed into the decor view, which is the root of the activity's window.
            // checkNotNull throws if activity is null.
            splashAd?.show(checkNotNull(activity), activity.window.decorView as ViewGroup)
            return true
        } else {
            return false
        }
    }
}

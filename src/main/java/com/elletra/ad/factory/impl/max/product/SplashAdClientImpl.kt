/*
 * Wraps a MAX app-open ad with the same create-once load and ready-gated show as the rewarded
 * client. It has no AdLoadListener forwarding, so its events reach only MaxSplashAdListener and
 * its logger bean, which uses adType code 1 (Splash in the TopOn factory).
 */
package com.elletra.ad.factory.impl.max.product

import android.app.Activity
import android.app.Application

import com.applovin.mediation.ads.MaxAppOpenAd
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.ext.isKeepLive
import com.elletra.ad.factory.impl.max.MaxSplashAdListener
import com.elletra.ad.logger.AdLoggerBean

import java.util.UUID

class SplashAdClientImpl(
    val pid:String,
    private val scene4Logger: String
) : IAdClient {
    private var maxAppOpenAd : MaxAppOpenAd? = null

    override fun cancel() {
       maxAppOpenAd?.destroy()
    }


    override fun load(context: Application) {
        if(maxAppOpenAd == null){
            maxAppOpenAd = MaxAppOpenAd(pid,context)
            val adLoggerBean = AdLoggerBean(scene4Logger,pid, adType = 1,
                requestId = UUID.randomUUID().toString(), time = System.currentTimeMillis())
            maxAppOpenAd?.setListener(MaxSplashAdListener(adLoggerBean))
            maxAppOpenAd?.loadAd()
        }
    }
    override fun loaded(): Boolean  = maxAppOpenAd?.isReady() ?: false

    override fun show(activity: Activity?): Boolean {
        if(!activity.isKeepLive()) return false
        if(maxAppOpenAd?.isReady == true){
            // showAd takes no activity here, so the activity is used only for the isKeepLive check
            // above.
            maxAppOpenAd?.showAd()
            return true
        }
        return false
    }

}

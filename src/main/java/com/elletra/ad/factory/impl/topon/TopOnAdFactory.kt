/*
 * Creates TopOn ad clients for each AdType from the placement data in ADSource. getClient always
 * builds a new client. getClientInPool first reads a cloud switch keyed by scene: when the switch
 * is off it logs the skip and returns a DefaultAdClint. Otherwise it takes a ready ad from the
 * cache, or falls back to getClient.
 */
package com.elletra.ad.factory.impl.topon

import com.ixvodor.base.ad.DefaultAdClint
import com.ixvodor.base.ad.IAdCache
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.ext.isOpen
import com.ixvodor.base.service.ICloudManager
import com.elletra.ad.factory.AbstractFactory
import com.elletra.ad.factory.impl.topon.product.InsertAdClientImpl
import com.elletra.ad.factory.impl.topon.product.NativeAdClientImpl
import com.elletra.ad.factory.impl.topon.product.RewardAdClientImpl
import com.elletra.ad.factory.impl.topon.product.SplashAdClientImpl
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.logger.AdLoggerProxy

class TopOnAdFactory(private val iAdCache: IAdCache) : AbstractFactory() {

    /**
     * Numeric ad type codes for AdLoggerBean; they match the adType values passed by the MAX
     * clients (1 splash, 3 reward).
     */
    private fun convertAdType2Int(adType: AdType):Int = when(adType){
            is AdType.Insert -> 2
            is AdType.Native -> 4
            is AdType.Reward -> 3
            is AdType.Splash -> 1
    }

    override fun getClient(adType: AdType,adSource: ADSource): IAdClient {
        // Takes the first, third and fourth components of the placement entry by position and
        // ignores the second, so the order of those components matters.
        val (pid, _,appId,scene) = adSource.get(adType)
        return when(adType){
            AdType.Insert -> InsertAdClientImpl(pid,scene,appId)
            AdType.Native -> NativeAdClientImpl(pid ,scene,appId)
            AdType.Reward -> RewardAdClientImpl(pid,scene,appId)
            AdType.Splash -> SplashAdClientImpl(pid,scene,appId)
        }
    }

    override fun getClientInPool(adType: AdType,adSource: ADSource): IAdClient{
        val (pid, _,appId,scene) = adSource.get(adType)
        val keyIfPlayer = "${scene}_if"
        // For scene "home" the key is "home_if"; a missing config counts as 1L before isOpen is
        // applied.
        val ifPlayer = ICloudManager.get().getCloudConfigByKeyLong(keyIfPlayer,1L).isOpen()
        //如果逻辑层判断不预加载
        if(!ifPlayer){
            val adLoggerBean = AdLoggerBean(scene,pid,appId, adType = convertAdType2Int(adType) )
            // Logs the skipped request through onAdpv with code 3 before returning the placeholder
            // client.
            AdLoggerProxy.onAdpv(adLoggerBean,3)
            return DefaultAdClint()
        }

        // A cache miss (null) yields a new client that has not been loaded yet.
        return iAdCache.getReadyAdToQueue(adSource.get(adType).key) ?: getClient(adType,adSource)
    }
}

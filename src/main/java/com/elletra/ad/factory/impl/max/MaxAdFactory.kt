/*
 * Builds Max ad clients for each AdType and decides, per request, whether a cached client, a new
 * one or an empty DefaultAdClint is returned. getClientInPool reads the cloud switch named by the
 * slot's sk plus "_if" and prefers a preloaded client from the shared IAdCache. getClient is the
 * fallback that constructs a client from the slot's id and sk.
 */
package com.elletra.ad.factory.impl.max

import com.ixvodor.base.ad.DefaultAdClint
import com.ixvodor.base.ad.IAdCache
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.ext.isOpen
import com.ixvodor.base.service.ICloudManager
import com.elletra.ad.factory.AbstractFactory
import com.elletra.ad.factory.impl.max.product.InsertAdClientImpl
import com.elletra.ad.factory.impl.max.product.NativeAdClientImpl
import com.elletra.ad.factory.impl.max.product.RewardAdClientImpl
import com.elletra.ad.factory.impl.max.product.SplashAdClientImpl
import com.elletra.ad.logger.AdLoggerBean
import com.elletra.ad.logger.AdLoggerProxy

class MaxAdFactory(private val iAdCache: IAdCache) : AbstractFactory() {

    internal override fun getClient(adType: AdType, adSource: ADSource): IAdClient {
        // Only the first and fourth components of the slot are used: the id and the sk.
        val (id,_,_,sk) = adSource.get(adType)
        return when (adType) {
            AdType.Insert -> {
                InsertAdClientImpl(id,sk)
            }
            AdType.Splash -> SplashAdClientImpl(id, sk)
            AdType.Native -> NativeAdClientImpl(id, sk)
            AdType.Reward -> {
                RewardAdClientImpl(id, sk)
            }

        }
    }

    override fun getClientInPool(adType: AdType, adSource: ADSource): IAdClient {
        val (id,_,adp,sk) = adSource.get(adType)
        val cloudKey = sk + "_if"
        val iAdClient = if (ICloudManager.get().getCloudConfigByKeyLong(cloudKey, 1L).isOpen()) {
            //查看预加载的广告队列里是否存在广告
            //get(adType)的目的调用适配器的key
            iAdCache.getReadyAdToQueue(adSource.get(adType).key) ?: getClient(adType, adSource)
        } else {
            AdLoggerBean(sk, id, adp, convertAdType2Int(adType)).let {
                // 如果关闭该广告则返回正常处理方法
                AdLoggerProxy.onAdpv(it, 3)
            }
            DefaultAdClint()
        }
        return iAdClient
    }

    private fun convertAdType2Int(type: AdType): Int {
        // Codes are not in declaration order: Reward is 3 and Native is 4.
        return when (type) {
            is AdType.Splash -> 1 // 启动
            is AdType.Insert -> 2 // 插屏
            is AdType.Native -> 4 // 原生
            is AdType.Reward -> 3//激励视频
        }
    }
}

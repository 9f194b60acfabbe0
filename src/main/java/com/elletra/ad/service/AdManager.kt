/*
 * Hands out ad clients, the ad cache and ad config streams through an auto-registered
 * implementation of the ad service interface. Client requests go to a factory fetched by the key
 * "ad", and the cache is a shared instance; both are created lazily on first use. Config files are
 * opened from the app assets under adConfig/.
 */
package com.elletra.ad.service

import com.google.auto.service.AutoService
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.IAdManager
import com.elletra.ad.cache.BaseAdCache
import com.elletra.ad.factory.AbstractFactory
import java.io.IOException
import java.io.InputStream

@AutoService(IAdManager::class)
class AdManager: IAdManager {
    // 广告工厂
    private val adFactory: AbstractFactory by lazy { AbstractFactory.getFactory("ad") as AbstractFactory }

    private val wingsAdCache: BaseAdCache by lazy { com.elletra.ad.cache.AdCache.getInstance() }

    /**
     * Clients come from the factory's pool lookup, while getClientToCache below uses the factory's
     * plain getClient.
     */
    override fun getClient(adType: AdType, adSource: ADSource): IAdClient =
        adFactory.getClientInPool(adType, adSource)

    override fun getClientToCache(adType: AdType, adSource: ADSource): IAdClient =
        adFactory.getClient(adType, adSource)

    /**
     * The caller owns the returned stream and must close it; a missing asset surfaces as an
     * IOException.
     */
    @Throws(IOException::class)
    override fun loadAdConfig(source: String): InputStream =
        Global.cxt.assets.open("adConfig/$source")

    override fun getAdCache(): BaseAdCache = wingsAdCache
}

package com.elletra.ad.factory

import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.cst.Global
import com.elletra.ad.cache.AdCache
import com.elletra.ad.factory.impl.max.MaxAdFactory
import com.elletra.ad.factory.impl.topon.TopOnAdFactory

abstract class AbstractFactory {
    /**
     * Builds a fresh client, bypassing any cache.
     */
    internal abstract fun getClient(adType: AdType, adSource: ADSource): IAdClient
    /**
     * May return a cached client instead of building one.
     */
    abstract fun getClientInPool(adType: AdType, adSource: ADSource): IAdClient

    companion object {
        /**
         * The [kind] "ad" factory of the ad source this start uses ([Global.isTopOnAd], set from the
         * cloud value "ad_source"): [TopOnAdFactory] or [MaxAdFactory], both over the shared [AdCache].
         */
        fun getFactory(kind: String): AbstractFactory =
            if (Global.isTopOnAd()) TopOnAdFactory(AdCache.getInstance()) else MaxAdFactory(AdCache.getInstance())
    }
}

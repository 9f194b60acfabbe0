package com.elletra.ad.factory

import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType

abstract class AbstractFactory {
    /**
     * Builds a fresh client, bypassing any cache.
     */
    internal abstract fun getClient(adType: AdType, adSource: ADSource): IAdClient
    /**
     * May return a cached client instead of building one.
     */
    abstract fun getClientInPool(adType: AdType, adSource: ADSource): IAdClient
}

package com.elletra.ad.cache

import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.IAdManager
import com.elletra.ad.service.AdManager
import kotlinx.coroutines.delay

/**
 * The one ad cache of the process, for the ad source of this start ([Global.isTopOnAd]):
 * [TopOnAdCache] or [MaxAdCache].
 */
object AdCache {
    private var instance: BaseAdCache? = null

    /**
     * Made on first use, over the registered [IAdManager].
     */
    @Synchronized
    fun getInstance(): BaseAdCache = instance ?: IAdManager.get().let { manager ->
        if (Global.isTopOnAd()) TopOnAdCache(manager) else MaxAdCache(manager as AdManager)
    }.also { instance = it }
}

/**
 * Suspends until this client reports [IAdClient.loaded]; the caller bounds the wait.
 */
suspend fun IAdClient.awaitLoaded() {
    while (!loaded()) delay(100)
}

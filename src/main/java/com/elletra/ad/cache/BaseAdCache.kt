/*
 * Holds ad clients in two concurrent maps keyed by ad key, one for clients still loading and one
 * for finished ones. putLoadingAdToQueue checks the cloud switch and the helper's request gate,
 * then emits an entity on readyAdFlow. The collector started in init waits on the loading client
 * stored under that entity's key and, once it loads, moves it to the ready map. getReadyAdToQueue
 * hands each ready client out at most once, and the helper's counts follow every outcome.
 */
package com.elletra.ad.cache

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.ad.IAdCache
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adsource.AdEntity
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.ext.isOpen
import com.ixvodor.base.service.IAdManager
import com.ixvodor.base.service.ICloudManager
import com.elletra.ad.utils.NotificationAdCacheHelper
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

open class BaseAdCache(val adManager: IAdManager) : IAdCache {
    // 加载中的广告
    val loadingAdQueue = ConcurrentHashMap<String, IAdClient>()

    //加载成功的广告
    private val readyAdQueue = ConcurrentHashMap<String, IAdClient>()

    // 待预加载的广告
    val readyAdFlow = MutableStateFlow<AdEntity?>(null)

    // 异常捕捉
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (BuildConfig.OPEN_LOGGER) Log.e("BaseAdCache", "Error in BaseAdCache: ${throwable.message}", throwable)
    }

    init {
        // 监听预加载请求
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            // StateFlow keeps only the newest value, so entities sent while a wait is running can
            // be skipped, and one equal to the current value is not delivered again. With no
            // loading client under the key, the entity is dropped.
            readyAdFlow.filterNotNull().collect { adEntity ->
                loadingAdQueue[adEntity.key]?.let { waitAdLoaded(adEntity.key, it) }
            }
        }
    }

    private fun putReadyAdToQueue(key: String, iAdClient: IAdClient) {
        // putIfAbsent keeps an earlier ready client for the same key, so a second one is not
        // stored.
        readyAdQueue.putIfAbsent(key, iAdClient)
    }

    // 等待广告加载成功，最多10秒
    suspend fun waitAdLoaded(key: String, iAdClient: IAdClient) {
        runCatching {
            // A timeout throws inside runCatching, so it reaches onFailure like any other error
            // from awaitLoaded.
            withTimeout(10_000L) {
                iAdClient.awaitLoaded()
            }
            putReadyAdToQueue(key, iAdClient)
            removeLoadingAdToQueue(key)
            if (BuildConfig.OPEN_LOGGER) Log.e(
                "NotificationAdCache",
                "BaseAdCache: preload notification ad success,increase success count",
                null
            )
            NotificationAdCacheHelper.incrementSuccessCount()
        }.onFailure { throwable ->
            if (BuildConfig.OPEN_LOGGER){
                Log.e("BaseAdCache", "waitAdLoaded in timeout: ${throwable.message}", throwable)
            }
            if (BuildConfig.OPEN_LOGGER)
                Log.e("NotificationAdCache", "BaseAdCache: preload notification ad fail,increase fail count", null)
            // On failure the client stays in loadingAdQueue and nothing is put in the ready map.
            NotificationAdCacheHelper.incrementFailureCount()
        }
    }


    /**
     * 移除广告从预加载广告队列里
     */
    override fun getReadyAdToQueue(key: String): IAdClient? {
        // The entry is removed before the loaded check, so a client that is no longer loaded is
        // dropped and null is returned.
        val readyAdClient = readyAdQueue.remove(key)
        val adClient = readyAdClient?.takeIf { it.loaded() }
        if (adClient != null) {
            NotificationAdCacheHelper.resetSuccessCount()
            if (BuildConfig.OPEN_LOGGER) Log.e(
                "NotificationAdCache",
                "BaseAdCache: notification ad show,so we reset success count",
                null
            )
        }
        if (BuildConfig.OPEN_LOGGER) Log.e(
            "BaseAdCache",
            "getReadyAdToQueue: $readyAdClient",
            null
        )
        return adClient
    }

    /**
     * 放广告到预加载广告队列里
     */
    override fun putLoadingAdToQueue(messageType: String?) {
        val adEntity = AdEntity.copyToAdEntity(ADSource.CacheAdSource.NotificationTypeToAdSource.get(AdType.Insert))
        // For example, a sceneKey of "abc" reads the cloud value "abc_if", with 1 as the default
        // when it is unset.
        val cloudKey = adEntity.sceneKey + "_if"
        val notificationAdIsOpen = ICloudManager.get().getCloudConfigByKeyLong(cloudKey,1L).isOpen()
        if (BuildConfig.OPEN_LOGGER) Log.e(
            "NotificationAdCache",
            "pid:${adEntity.pId}, $cloudKey is open:$notificationAdIsOpen",
            null
        )
        if (adEntity.pId.isEmpty() || !notificationAdIsOpen) {
            if (BuildConfig.OPEN_LOGGER) Log.e(
                "NotificationAdCache",
                "pid is empty or $cloudKey is close, so don't preload ad",
                null
            )
            return
        }
        if (NotificationAdCacheHelper.shouldMakeRequest()) {
            if (BuildConfig.OPEN_LOGGER)
                Log.e("NotificationAdCache", "BaseAdCache: can preload notification ad,do load", null)
            // tryEmit on a MutableStateFlow always succeeds; it replaces the value the init
            // collector reads.
            readyAdFlow.tryEmit(adEntity)
        }
        if (BuildConfig.OPEN_LOGGER) Log.e("BaseAdCache", "send  ${adEntity.hashCode()}", null)
    }

    /**
     * 移除广告从加载广告队列里
     */
    override fun removeLoadingAdToQueue(key: String) {
        loadingAdQueue.remove(key)
    }
}

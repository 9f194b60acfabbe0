/*
 * Contract for ad configuration and clients. loadAdConfig opens a config stream for a source name
 * and may throw IOException. getClientToCache and getClient each return an IAdClient for an AdType
 * and ADSource pair, and get() loads the implementation through ServiceManager.
 */
package com.ixvodor.base.service

import com.ixvodor.base.ad.IAdCache
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.Throws

interface IAdManager {
    @Throws(IOException::class)
    fun loadAdConfig(source: String): InputStream

    fun getAdCache(): IAdCache

    fun getClientToCache(adType: AdType, adSource: ADSource): IAdClient

    fun getClient(adType: AdType, adSource: ADSource): IAdClient

    companion object {
        fun get(): IAdManager = ServiceManager.load(IAdManager::class.java)
    }
}

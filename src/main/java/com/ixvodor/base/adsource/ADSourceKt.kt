/*
 * Parses the ad config JSON that IAdManager returns for a receiver string into a list of
 * AdConfigInfo.
 */
@file:JvmName("ADSourceKt")

package com.ixvodor.base.adsource

import android.util.Log
import app.ads.AdConfigLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IAdManager
import java.io.InputStreamReader
import java.lang.reflect.Type

/**
 * 当前广告源 (TopOn 或 MAX) 的广告配置
 */
internal fun loadAdConfig(): List<AdConfigInfo>? = AdConfigLoader()

/**
 * 获取广告配置
 * */
fun String.getAdConfigData(): List<AdConfigInfo>? {
    val gson = Gson()
    var adConfig: List<AdConfigInfo>? = null
    // TypeToken keeps the List element type that Gson needs to parse a generic list.
    val type: Type = object : TypeToken<List<AdConfigInfo?>?>() {}.getType()
    // Any failure while opening or parsing returns null; use closes the reader after parsing.
    try {
        val reader = IAdManager.get().loadAdConfig(this)
        adConfig = reader
            .let { stream -> InputStreamReader(stream).use { gson.fromJson<List<AdConfigInfo>?>(it, type) } }
    } catch (e: Exception) {
        e.printStackTrace()
        if (BuildConfig.OPEN_LOGGER) Log.e("getAdConfigData", e.message.toString(), e)
    }
    return adConfig
}

/*
 * Contract for reading remote configuration by key as JSON, string, boolean, long or a pair of
 * longs, plus install and notification-level queries and the permission lists for the splash and
 * home flows. initialize sets up the implementation, which get() loads through ServiceManager.
 */
package com.ixvodor.base.service

import org.json.JSONObject

interface ICloudManager {

    fun isInstalled(): Boolean

    fun getNotificationLevel(): JSONObject

    fun getPermissionInSplashFLow(): List<String>

    fun getPermissionInHomeFLow(): List<String>

    fun initialize()

    fun getJsonObject(key: String): JSONObject

    fun getJsonArray(key: String): String

    fun getCloudConfigByKeyBool(key: String): Boolean

    /**
     * Callers that omit defaultValue pass 2, and the pair variant below passes (2, 6).
     */
    fun getCloudConfigByKeyLong(key: String, defaultValue: Long = 2): Long

    fun getCloudConfigByKeyString(key: String): String

    fun getCloudConfigByKeyPair(
        firstKey: String,
        secondKey: String,
        defaultValue: Pair<Long, Long> = Pair(2L, 6L)
    ): Pair<Long, Long>


    companion object {
        private var debug: ICloudManager? = null

        // The !! makes a null load result throw NullPointerException here instead of at a later
        // call.
        fun get(): ICloudManager = ServiceManager.load(ICloudManager::class.java)!!
    }
}

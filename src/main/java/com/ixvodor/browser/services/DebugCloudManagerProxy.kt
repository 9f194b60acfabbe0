/*
 * Wraps an ICloudManager. Each call is passed to the wrapped instance and the result is returned
 * unchanged, with a log line written through logger. Logging happens only when
 * BuildConfig.OPEN_LOGGER is set, so in other builds the proxy acts just like the wrapped manager.
 * Most methods log after the call with the key and the value returned. isInstalled logs before the
 * call, and the log line does not include its result.
 */
package com.ixvodor.browser.services

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.ICloudManager
import kotlin.Pair
import org.json.JSONObject

/**
 * A proxy class for [ICloudManager] that adds logging for debugging purposes.
 */
class DebugCloudManagerProxy(private val iCloudManager: ICloudManager) :
    ICloudManager {

    companion object {
        const val TAG = "DebugCloudManagerProxy"


        /**
         * Each log line goes to Log.e under TAG, with no throwable.
         */
        fun logger(msg: String) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e(TAG, msg, null)
            }
        }
    }


    override fun getCloudConfigByKeyBool(key: String): Boolean {
        return iCloudManager.getCloudConfigByKeyBool(key).also {
            logger("getCloudConfigByKeyBool:" + "key:$key, value:$it")
        }
    }


    override fun getCloudConfigByKeyLong(
        key: String,
        defaultValue: Long,
    ): Long {
        // The value logged is the one returned, which may be defaultValue when the wrapped manager
        // falls back to it.
        return iCloudManager.getCloudConfigByKeyLong(key, defaultValue)
            .also {
                logger("getCloudConfigByKeyLong:" + "key:$key, value:$it")
            }
    }

    override fun getCloudConfigByKeyPair(
        firstKey: String,
        secondKey: String,
        defaultValue: Pair<Long, Long>,
    ): Pair<Long, Long> {
        // Each half goes through this proxy's own getCloudConfigByKeyLong, so one pair request
        // writes two log lines, one for each key.
        return Pair(
            getCloudConfigByKeyLong(firstKey, defaultValue.first),
            getCloudConfigByKeyLong(secondKey, defaultValue.second)
        )
    }

    override fun getCloudConfigByKeyString(key: String): String {
        return iCloudManager.getCloudConfigByKeyString(key).also {
            logger("getCloudConfigByKeyString:" + "key:$key, value:$it")
        }
    }

    override fun getJsonArray(key: String): String {
        return iCloudManager.getJsonArray(key).also {
            logger("getNotificationLevel, value:$it")
        }
    }

    override fun getJsonObject(key: String): JSONObject {
        return iCloudManager.getJsonObject(key).also {
            logger("getNotificationLevel, value:$it")
        }
    }

    override fun getNotificationLevel(): JSONObject {
        return iCloudManager.getNotificationLevel().also {
            logger("getNotificationLevel, value:$it")
        }
    }

    override fun getPermissionInHomeFLow(): List<String> {
        return iCloudManager.getPermissionInHomeFLow().also {
            logger("getPermissionInHomeFLow, value:$it")
        }
    }

    override fun getPermissionInSplashFLow(): List<String> {
        return iCloudManager.getPermissionInSplashFLow().also {
            logger("getPermissionInSplashFLow, value:$it")
        }
    }

    override fun initialize() {
        // The log line is written only after initialize returns, so it does not appear if that
        // call throws.
        iCloudManager.initialize().also {
            logger("initialize")
        }
    }

    override fun isInstalled(): Boolean {
        // Logged before the call, so the line appears even if isInstalled throws.
        logger("iCloudManager.isInstalled()")
        return iCloudManager.isInstalled()
    }


}

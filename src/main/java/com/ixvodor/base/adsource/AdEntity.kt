/*
 * Holds one ad slot's ids, scene, type string and a creation timestamp, and turns the type string
 * into an AdType. The companion builds either a copy with a fresh timestamp or an entity whose
 * strings are all empty.
 */
package com.ixvodor.base.adsource

import com.ixvodor.base.adtype.AdType

/**
 * 单个广告配置信息，用于显示单个广告
 */
data class AdEntity(
    /**
     * 广告id
     */
    val pId: String,

    val pIdKey: String,

    val sceneId: String,

    val sceneKey: String,

    /**
     * 广告的类型
     */
    val type: String,

    /**
     * 当前的时间戳
     */
    val time: Long = System.currentTimeMillis()
) {
    /**
     * Any type string not listed below falls back to AdType.Insert.
     */
    fun changeToAdType(): AdType {
        return when (type) {
            "splash" -> AdType.Splash
            "inter" -> AdType.Insert
            "reward" -> AdType.Reward
            "native" -> AdType.Native
            else -> AdType.Insert
        }
    }

    /**
     * Recomputed on each read, e.g. pId "a1" and sceneId "s2" give "a1.s2".
     */
    val key: String get() = "$pId.$sceneId"

    companion object {
        /**
         * Copies every field except time, which is reset to the moment of this call.
         */
        fun copyToAdEntity(adEntity: AdEntity): AdEntity {
            return AdEntity(
                adEntity.pId,
                adEntity.pIdKey,
                adEntity.sceneId,
                adEntity.sceneKey,
                adEntity.type,
                System.currentTimeMillis()
            )
        }

        /**
         * time is left to its default, the current time.
         */
        fun emptyEntity(): AdEntity {
            return AdEntity(
                pId = "",
                pIdKey = "",
                sceneId = "",
                sceneKey = "",
                type = ""
            )
        }
    }
}

/*
 * Records AppLovin MAX ad lifecycle events in Firebase Analytics, using short event names and
 * parameter keys. Each callback except onInit and onAdpv passes its fixed event name to logEvent.
 * logEvent builds a Bundle from the AdLoggerBean, the optional MaxError and the optional MaxAd.
 * onInit and onAdpv build smaller bundles of their own. When BuildConfig.OPEN_LOGGER is set, each
 * event is also written to Logcat under the tag "AdLogger", with values read back from the same
 * bundle.
 */
package com.elletra.ad.logger

import android.os.Bundle
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.common.AdResult
import com.ixvodor.base.cst.AdCstPool
import com.ixvodor.base.cst.Global
import com.ixvodor.base.utils.NetworkType
import com.ixvodor.base.utils.NetworkUtil

object MaxAdNewLogger {

    // 定义新的事件类型（使用简短且易于跟踪的事件名称）
    private const val EVENT_INIT = "ad_begin"                   // 广告初始化
    /**
     * These values are the event names Firebase receives, so they must follow Firebase's naming
     * rules: letters, digits and underscores, starting with a letter.
     */
    private const val EVENT_SHOW = "ad_display"                 // 广告展示
    private const val EVENT_SHOULD_SHOW = "ad_Shouldshow"       // 广告是否经过前置判定
    private const val EVENT_CLOSE = "addOff"                    // 广告关闭的回调
    private const val EVENT_REWARD = "adR"                      // 激励视频发奖励
    private const val EVENT_CLICK = "adhit"                     // 广告的点击
    private const val EVENT_RESPONSE = "ad_react"               // 加载广告的响应

    // 定义新的参数类型
    private const val PARAM_REQUEST_ID = "react_id"             // 请求ID
    /**
     * Holds the placement id. logEvent fills it through getRealPid, while onAdpv fills it straight
     * from adLoggerBean.pId.
     */
    private const val PARAM_DAMED_ID = "med_id"                 // 广告位ID
    private const val PARAM_AD_TYPE = "ad_kind"                 // 广告类型
    private const val PARAM_CURRENCY = "Currency"               // 货币类型
    private const val PARAM_DURATION = "beginoff_time"          // 请求广告的耗时
    private const val PARAM_ERROR_CODE = "result_code"              // 错误码
    private const val PARAM_ERROR_DESC = "result_message"           // 错误描述
    private const val PARAM_REVENUE = "earning"                 // 收益
    private const val PARAM_IS_ACCURATE = "exact"               // 收益是否准确
    private const val PARAM_NETWORK_NAME = "network"            // 广告平台
    private const val PARAM_NETWORK_ID = "network_med_id"       // 广告平台的广告位ID
    private const val PARAM_SCENE_ID = "areas_id"               // 在程序内的坑位/广告位
    private const val PARAM_MEDIATION_NAME = "Med"              // 中介名称

    /**
     * Gives a readable label used only in the Logcat line. An event name outside the seven
     * constants gets a blank label, and Firebase is unaffected.
     */
    private fun getFriendlyEventName(originName: String): String {
        return when (originName) {
            // 新的事件名称
            EVENT_REWARD -> "EVENT_REWARD_NEW"
            EVENT_INIT -> "EVENT_INIT_NEW"
            EVENT_CLOSE -> "EVENT_CLOSE_NEW"
            EVENT_SHOW -> "EVENT_SHOW_NEW"
            EVENT_RESPONSE -> "EVENT_LOADED_NEW"
            EVENT_CLICK -> "EVENT_CLICK_NEW"
            EVENT_SHOULD_SHOW -> "EVENT_SHOULD_SHOW_NEW"
            else -> {
                ""
            }
        }
    }

    private fun logEvent(adLoggerBean: AdLoggerBean, errorInfo: MaxError?, adInfo: MaxAd?, eventType: String) {
        // Any exception is caught and dropped here, so a failure while building the bundle or
        // sending it loses only this one event and never reaches the ad callback.
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
            val bundle = Bundle()
            bundle.putString(PARAM_REQUEST_ID, adLoggerBean.requestId)
            bundle.putString(PARAM_SCENE_ID, adLoggerBean.sceneTag)
            bundle.putString(PARAM_DAMED_ID, getRealPid(adInfo, adLoggerBean.pId))
            // The ad type is added only when adType4NewLogger has an entry for the bean's adType.
            // When the key is absent, the Logcat line shows 0, because Bundle.getInt defaults to
            // 0.
            AdCstPool.adType4NewLogger[adLoggerBean.adType]?.let {
                bundle.putInt(PARAM_AD_TYPE, it)
            }

            // The duration counts from adLoggerBean.time to now. For example, a bean stamped 1500
            // ms before this call records 1500.
            bundle.putLong(PARAM_DURATION, System.currentTimeMillis() - adLoggerBean.time)
            // With no error, the event is coded "200"/"fill". The code is stored as a String here,
            // while onAdpv stores the same key as an Int.
            if (errorInfo != null) {
                bundle.putString(PARAM_ERROR_CODE, errorInfo.code.toString())
                bundle.putString(PARAM_ERROR_DESC, errorInfo.message)
            } else {
                bundle.putString(PARAM_ERROR_CODE, "200")
                bundle.putString(PARAM_ERROR_DESC, "fill")
            }
            // 填入中介名称
            bundle.putString(PARAM_MEDIATION_NAME, "max")

            // Network, revenue, currency and accuracy are added only when the ad info is present.
            // Without it, those keys are missing from the bundle and print as null or 0 in Logcat.
            if (adInfo != null) {
                val (revenue, currency) = getRevenueAndCurrency(adInfo)
                val accurate = getExact(adInfo)
                bundle.putString(PARAM_NETWORK_NAME, adInfo.networkName)
                bundle.putString(PARAM_NETWORK_ID, adInfo.networkPlacement)
                bundle.putDouble(PARAM_REVENUE, revenue.toDouble())
                bundle.putString(PARAM_CURRENCY, currency)
                bundle.putInt(PARAM_IS_ACCURATE, accurate)
            }
            if (BuildConfig.OPEN_LOGGER) {
            Log.e("AdLogger", "Max ${getFriendlyEventName(eventType)}:" +
                "${PARAM_REQUEST_ID}=${bundle.getString(PARAM_REQUEST_ID)}," +
                "${PARAM_SCENE_ID}=${bundle.getString(PARAM_SCENE_ID)}," +
                "${PARAM_DAMED_ID}=${bundle.getString(PARAM_DAMED_ID)}," +
                "${PARAM_AD_TYPE}=${bundle.getInt(PARAM_AD_TYPE)}," +
                "${PARAM_MEDIATION_NAME}=${bundle.getString(PARAM_MEDIATION_NAME)}," +
                "${PARAM_DURATION}=${bundle.getLong(PARAM_DURATION)}," +
                "${PARAM_ERROR_CODE}=${bundle.getString(PARAM_ERROR_CODE)}," +
                "${PARAM_ERROR_DESC}=${bundle.getString(PARAM_ERROR_DESC)}," +
                "${PARAM_REVENUE}=${bundle.getDouble(PARAM_REVENUE)}," +
                "${PARAM_CURRENCY}=${bundle.getString(PARAM_CURRENCY)}," +
                "${PARAM_IS_ACCURATE}=${bundle.getInt(PARAM_IS_ACCURATE)}," +
                "${PARAM_NETWORK_NAME}=${bundle.getString(PARAM_NETWORK_NAME)}," +
                "${PARAM_NETWORK_ID}=${bundle.getString(PARAM_NETWORK_ID)}", null)
            }
            // The event is sent after the optional Logcat output. onAdpv does these in the reverse
            // order.
            firebaseAnalytics.logEvent(eventType, bundle)
        } catch (_: Exception) {
        }
    }

    /**
     * 广告初始化的埋点
     */
    fun onInit() {
        // Sends only the mediation name. Unlike logEvent, nothing here is wrapped in try/catch, so
        // an exception from Firebase reaches the caller.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
        val bundle = Bundle()
        bundle.putString(PARAM_MEDIATION_NAME, "max")
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("AdLogger", "${EVENT_INIT}:" +
                    "${PARAM_MEDIATION_NAME}=max", null)
        }
        firebaseAnalytics.logEvent(EVENT_INIT, bundle)
    }

    /**
     * 加载响应
     */
    fun onLoaded(adLoggerBean: AdLoggerBean, errorInfo: MaxError? = null, adInfo: MaxAd? = null) {
        logEvent(adLoggerBean, errorInfo, adInfo, EVENT_RESPONSE)
    }

    /**
     * 广告的点击
     */
    fun onAdClick(adLoggerBean: AdLoggerBean, errorInfo: MaxError? = null, adInfo: MaxAd? = null) {
        logEvent(adLoggerBean, errorInfo, adInfo, EVENT_CLICK)
    }

    /**
     * 激励视频发奖
     */
    fun onAdReward(adLoggerBean: AdLoggerBean, adInfo: MaxAd? = null) {
        // Reward and close take no error, so they always carry code "200" and "fill".
        logEvent(adLoggerBean, null, adInfo, EVENT_REWARD)
    }

    /**
     * 广告的关闭
     */
    fun onAdClose(adLoggerBean: AdLoggerBean, adInfo: MaxAd? = null) {
        logEvent(adLoggerBean, null, adInfo, EVENT_CLOSE)
    }

    /**
     * 广告展示
     */
    fun onAdShow(adLoggerBean: AdLoggerBean, errorInfo: MaxError? = null, adInfo: MaxAd? = null) {
        logEvent(adLoggerBean, errorInfo, adInfo, EVENT_SHOW)
    }

    /**
     * 前置判定
     */
    fun onAdpv(adLoggerBean: AdLoggerBean, adResult: Pair<Int, String>) {
        // Offline, any non-success result is reported as NoNet. For example, (failure code,
        // message) becomes (NoNet.code, NoNet.message), while a Success result is kept even when
        // there is no network.
        val result = if (NetworkUtil.getNetworkType() == NetworkType.None &&
            adResult.first != AdResult.Success.code) {
            Pair(AdResult.NoNet.code, AdResult.NoNet.message)
        } else {
            adResult
        }
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
        val bundle = Bundle()
        bundle.putString(PARAM_SCENE_ID, adLoggerBean.sceneTag)
        // This bundle has no request id, duration, network or revenue fields, and it uses pId
        // without getRealPid.
        bundle.putString(PARAM_DAMED_ID, adLoggerBean.pId)
        AdCstPool.adType4NewLogger[adLoggerBean.adType]?.let {
            bundle.putInt(PARAM_AD_TYPE, it)
        }

        bundle.putInt(PARAM_ERROR_CODE, result.first)
        bundle.putString(PARAM_ERROR_DESC, result.second)
        bundle.putString(PARAM_MEDIATION_NAME, "max")
        firebaseAnalytics.logEvent(EVENT_SHOULD_SHOW, bundle)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("AdLogger", "Max ${getFriendlyEventName(EVENT_SHOULD_SHOW)}:" +
                    "${PARAM_SCENE_ID}=${bundle.getString(PARAM_SCENE_ID)}," +
                    "${PARAM_DAMED_ID}=${bundle.getString(PARAM_DAMED_ID)}," +
                    "${PARAM_AD_TYPE}=${bundle.getInt(PARAM_AD_TYPE)}," +
                    "${PARAM_ERROR_CODE}=${bundle.getInt(PARAM_ERROR_CODE)}," +
                    "${PARAM_ERROR_DESC}=${bundle.getString(PARAM_ERROR_DESC)}," +
                    "${PARAM_MEDIATION_NAME}=${bundle.getString(PARAM_MEDIATION_NAME)}", null)
        }
    }
}

/*
 * Sends Firebase Analytics events tagged with the topon mediation name, and echoes each one to
 * Logcat when BuildConfig.OPEN_LOGGER is true. onInit and onAdpv build their own bundles. The
 * load, show, click, close and reward callbacks all route through logEvent. logEvent fills a
 * bundle from the AdLoggerBean, an optional AdError and an optional ATAdInfo, using the helpers in
 * ToponAdLoggerKt for placement, network, revenue and precision values. Each call gets the
 * FirebaseAnalytics instance from Global.cxt, so that context must be set before any method runs.
 */
package com.elletra.ad.logger

import android.os.Bundle
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.common.AdResult
import com.ixvodor.base.cst.AdCstPool
import com.ixvodor.base.cst.Global
import com.ixvodor.base.utils.NetworkType
import com.ixvodor.base.utils.NetworkUtil

/**
 * Stateless singleton: every call builds a fresh Bundle, and nothing is kept between events.
 */
object ToponAdNewLogger {

    /**
     * Event names as sent to Firebase; getFriendlyEventName maps each to a Logcat label.
     */
    private const val EVENT_INIT = "ad_begin"
    private const val EVENT_SHOULD_SHOW = "ad_Shouldshow"
    private const val EVENT_RESPONSE = "ad_react"
    private const val EVENT_CLICK = "adhit"
    private const val EVENT_SHOW = "ad_display"
    private const val EVENT_CLOSE = "addOff"
    private const val EVENT_REWARD = "adR"

    /**
     * Bundle keys shared by onAdpv and logEvent; the Logcat strings repeat these key names
     * literally.
     */
    private const val PARAM_REQUEST_ID = "react_id"
    private const val PARAM_DAMED_ID = "med_id"
    private const val PARAM_MEDIATION_NAME = "Med"
    private const val PARAM_NETWORK_NAME = "network"
    private const val PARAM_NETWORK_ID = "network_med_id"
    private const val PARAM_AD_TYPE = "ad_kind"
    private const val PARAM_DURATION = "beginoff_time"
    private const val PARAM_RESULT_CODE = "result_code"
    private const val PARAM_RESULT_MESSAGE = "result_message"
    private const val PARAM_REVENUE = "earning"
    private const val PARAM_CURRENCY = "Currency"
    private const val PARAM_SCENE_ID = "areas_id"
    private const val PARAM_IS_ACCURATE = "exact"

    fun onInit() {
        val analytics = FirebaseAnalytics.getInstance(Global.cxt)
        val bundle = Bundle()
        bundle.putString(PARAM_MEDIATION_NAME, "topon")
        // takeIf returns null when the flag is false, so the Logcat line is skipped and only the
        // Firebase event is sent.
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("AdLogger", "$EVENT_INIT:Med=topon", null)
        }
        analytics.logEvent(EVENT_INIT, bundle)
    }

    /**
     * Logs the should-show event carrying the caller's result code, without a request id, duration
     * or ad info.
     */
    fun onAdpv(adLoggerBean: AdLoggerBean, adResult: Pair<Int, String>) {
        // A failed result while the device has no network is reported as NoNet. For example, an
        // offline timeout becomes the NoNet code and message, while a Success result is kept even
        // offline.
        val resultPair = if (NetworkUtil.getNetworkType() == NetworkType.None &&
            adResult.first != AdResult.Success.code
        ) {
            Pair(AdResult.NoNet.code, AdResult.NoNet.message)
        } else {
            adResult
        }
        val analytics = FirebaseAnalytics.getInstance(Global.cxt)
        val bundle = Bundle()
        bundle.putString(PARAM_SCENE_ID, adLoggerBean.sceneTag)
        bundle.putString(PARAM_DAMED_ID, adLoggerBean.pId)
        // The ad type is written only when adType4NewLogger has an entry; otherwise the key is
        // absent and the Logcat line shows 0.
        AdCstPool.adType4NewLogger[adLoggerBean.adType]?.let {
            // 广告类型
            bundle.putInt(PARAM_AD_TYPE, it)
        }
        // 错误的状态码
        bundle.putInt(PARAM_RESULT_CODE, resultPair.first)
        // 错误描述
        bundle.putString(PARAM_RESULT_MESSAGE, resultPair.second)
        // 所属
        bundle.putString(PARAM_MEDIATION_NAME, "topon")
        analytics.logEvent(EVENT_SHOULD_SHOW, bundle)
        // Values are read back from the bundle, so the Logcat line shows exactly what was sent.
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e(
                "AdLogger",
                "Topon ${getFriendlyEventName(EVENT_SHOULD_SHOW)}:areas_id=${bundle.getString(PARAM_SCENE_ID)},med_id=${
                    bundle.getString(PARAM_DAMED_ID)
                },ad_kind=${
                    bundle.getInt(PARAM_AD_TYPE)
                },result_code=${
                    bundle.getInt(PARAM_RESULT_CODE)
                },result_message=${
                    bundle.getString(PARAM_RESULT_MESSAGE)
                },Med=${
                    bundle.getString(PARAM_MEDIATION_NAME)
                }",
                null
            )
        }
    }

    /**
     * Null errorInfo means a successful load, reported as 200/fill by logEvent.
     */
    fun onLoaded(
        adLoggerBean: AdLoggerBean,
        errorInfo: AdError? = null,
        adInfo: ATAdInfo? = null,
    ) {
        logEvent(adLoggerBean, errorInfo, adInfo, EVENT_RESPONSE)
    }

    fun onAdShow(
        adLoggerBean: AdLoggerBean,
        errorInfo: AdError? = null,
        adInfo: ATAdInfo? = null,
    ) {
        logEvent(adLoggerBean, errorInfo, adInfo, EVENT_SHOW)
    }

    fun onAdClick(
        adLoggerBean: AdLoggerBean,
        errorInfo: AdError? = null,
        adInfo: ATAdInfo? = null,
    ) {
        logEvent(adLoggerBean, errorInfo, adInfo, EVENT_CLICK)
    }

    /**
     * Close and reward never carry an error, so they always report 200/fill.
     */
    fun onAdClose(adLoggerBean: AdLoggerBean, adInfo: ATAdInfo? = null) {
        logEvent(adLoggerBean, null, adInfo, EVENT_CLOSE)
    }

    fun onAdReward(adLoggerBean: AdLoggerBean, adInfo: ATAdInfo? = null) {
        logEvent(adLoggerBean, null, adInfo, EVENT_REWARD)
    }

    /**
     * Builds and sends one event. The duration is the current time minus logInfo.time, so time
     * 1000 with now 4500 gives 3500 ms. Any exception from the helpers, the bundle or Firebase is
     * swallowed, and that event is simply not sent.
     */
    private fun logEvent(logInfo: AdLoggerBean, error: AdError?, adInfo: ATAdInfo?, eventName: String) {
        try {
            val analytics = FirebaseAnalytics.getInstance(Global.cxt)
            val bundle = Bundle()
            // react_id
            bundle.putString(PARAM_REQUEST_ID, logInfo.requestId)
            bundle.putString(PARAM_SCENE_ID, logInfo.sceneTag)
            // 请求中对应的广告请求id
            bundle.putString(PARAM_DAMED_ID, getRealPid(adInfo, logInfo.pId))
            AdCstPool.adType4NewLogger[logInfo.adType]?.let {
                // 广告类型
                bundle.putInt(PARAM_AD_TYPE, it)
            }
            // 动作执行时间-广告行为发生时的时间戳-两个ad_*之间间隔的时间
            bundle.putLong(PARAM_DURATION, System.currentTimeMillis() - logInfo.time)
            // Error code and description pass through as strings. Without an error, the fixed pair
            // "200" and "fill" is used.
            if (error != null) {
                // 请求中返回的错误
                bundle.putString(PARAM_RESULT_CODE, error.code)
                bundle.putString(PARAM_RESULT_MESSAGE, error.desc)
            } else {
                bundle.putString(PARAM_RESULT_CODE, "200")
                bundle.putString(PARAM_RESULT_MESSAGE, "fill")
            }

            // 所属
            bundle.putString(PARAM_MEDIATION_NAME, "topon")
            // Network, revenue, currency and precision are written only when adInfo is present.
            // Without it, Logcat prints null or 0 for those keys.
            if (adInfo != null) {
                val (revenue, currency) = getRevenueAndCurrency(adInfo)
                val exact = getExact(adInfo)
                // 聚合的渠道
                bundle.putString(PARAM_NETWORK_NAME, getNetworkName(adInfo))
                // 聚合的二方ID
                bundle.putString(PARAM_NETWORK_ID, adInfo.networkPlacementId)
                // 收益
                bundle.putDouble(PARAM_REVENUE, revenue)
                // 聚合的货币类型
                bundle.putString(PARAM_CURRENCY, currency)
                bundle.putInt(PARAM_IS_ACCURATE, exact)
            }

            // Logcat output comes before the Firebase call, so a log line can appear even if
            // logEvent then throws.
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                Log.e(
                    "AdLogger",
                    "Topon ${getFriendlyEventName(eventName)}:react_id=${bundle.getString(PARAM_REQUEST_ID)}," +
                            "areas_id=${bundle.getString(PARAM_SCENE_ID)},med_id=${bundle.getString(PARAM_DAMED_ID)},ad_kind=${
                                bundle.getInt(
                                    PARAM_AD_TYPE
                                )
                            },Med=${
                                bundle.getString(PARAM_MEDIATION_NAME)
                            },beginoff_time=${
                                bundle.getLong(PARAM_DURATION)
                            },result_code=${
                                bundle.getString(PARAM_RESULT_CODE)
                            },result_message=${
                                bundle.getString(PARAM_RESULT_MESSAGE)
                            },earning=${
                                bundle.getDouble(PARAM_REVENUE)
                            },Currency=${
                                bundle.getString(PARAM_CURRENCY)
                            },exact=${
                                bundle.getInt(PARAM_IS_ACCURATE)
                            },network=${
                                bundle.getString(PARAM_NETWORK_NAME)
                            },network_med_id=${
                                bundle.getString(PARAM_NETWORK_ID)
                            }",
                    null
                )
            }
            // Sent last, after every bundle key has been set.
            analytics.logEvent(eventName, bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Label used only in Logcat output; any unrecognised name yields an empty label.
     */
    private fun getFriendlyEventName(originName: String): String {
        return when (originName) {
            EVENT_INIT -> "EVENT_INIT_NEW"
            EVENT_RESPONSE -> "EVENT_LOADED_NEW"
            EVENT_CLICK -> "EVENT_CLICK_NEW"
            EVENT_SHOW -> "EVENT_SHOW_NEW"
            EVENT_CLOSE -> "EVENT_CLOSE_NEW"
            EVENT_REWARD -> "EVENT_REWARD_NEW"
            EVENT_SHOULD_SHOW -> "EVENT_SHOULD_SHOW_NEW"
            else -> ""
        }
    }

}

/*
 * Reports the TopOn mediation ad lifecycle and ad revenue to Firebase Analytics and Adjust, and
 * forwards each lifecycle call to ToponAdNewLogger. The public lifecycle methods build a Firebase
 * event bundle from the caller's AdLoggerBean and an optional ATAdInfo or AdError, mostly through
 * logEvent. The impression entry points send the data four ways: Adjust ad revenue, a Firebase
 * ad_impression, fixed Adjust events, and a high-value check that runs once per persisted flag.
 * The bean's time field is shared state: onLoaded, onAdShow and onAdReward reset it after logging,
 * so each later event's elapsed time is measured from the last reset. Debug output is printed only
 * when BuildConfig.OPEN_LOGGER is set.
 */
package com.elletra.ad.logger

import android.os.Bundle
import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.splashad.api.ATSplashAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.common.AdResult
import com.ixvodor.base.cst.Global
import com.ixvodor.base.utils.NetworkType
import com.ixvodor.base.utils.NetworkUtil
import com.ixvodor.browser.common.PrefHelper

@Suppress("DEPRECATION")
object ToponAdLogger {
    /**
     * Written as the mediation name into every Firebase bundle built here, and as the AD_PLATFORM
     * parameter of the impression event.
     */
    const val MEDIATION_TOPON = "topon"

    /**
     * Sends one AdjustAdRevenue per impression. With a null adInfo the event is still tracked, but
     * it carries no revenue, network, placement or partner parameters. Any exception, including
     * one from the helper calls, is caught and dropped, so logAdShowNotInterstitial still goes on
     * to the Firebase step.
     */
    private fun adShow2Adjust(adInfo: ATAdInfo?) {
        try {
            val event = AdjustAdRevenue("topon_sdk")
            if (adInfo != null) {
                val adRevenueNetwork = getNetworkName(adInfo)
                val priceType = getExact(adInfo)
                val revenueAndCurrency = getRevenueAndCurrency(adInfo)
                event.setRevenue(revenueAndCurrency.first, revenueAndCurrency.second)
                event.setAdRevenueNetwork(adRevenueNetwork)
                event.setAdRevenuePlacement(adInfo.placementId)
                event.setAdRevenueUnit(adInfo.adsourceId)
                event.addPartnerParameter("display", adInfo.showId)
                // The value from getExact is sent as text here, while logEvent stores the same
                // value as an Int.
                event.addPartnerParameter("correctness", priceType.toString())
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        "AdLogger",
                        "Topon adShow2Adjust adInfo:$adInfo"
                    )
                }
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        "AdLogger",
                        "Topon adShow2Adjust:revenue=${revenueAndCurrency.first},currency=${revenueAndCurrency.second},adRevenuePlacement=${adInfo.placementId},adRevenueNetwork=$adRevenueNetwork,adRevenueUnit=${adInfo.adsourceId},showId=${adInfo.showId},precisionType=$priceType"
                    )
                }
            } else {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("AdLogger", "Topon adShow2Adjust adInfo is null")
                }
            }
            // This call sits outside the null check, so a null adInfo still produces an ad revenue
            // record with nothing set on it.
            Adjust.trackAdRevenue(event)
        } catch (e: Exception) {
        }
    }

    /**
     * Logs the standard Firebase ad_impression event. Unlike adShow2Adjust it has no try/catch, so
     * an exception here reaches the caller, and the later steps of logAdShowNotInterstitial do not
     * run.
     */
    private fun adShow2Firebase(adInfo: ATAdInfo?) {
        val firebaseInstance = FirebaseAnalytics.getInstance(Global.cxt)
        // The platform is set before the null check, so a null adInfo still yields an impression
        // event that holds only AD_PLATFORM.
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.AD_PLATFORM, MEDIATION_TOPON)
        }
        if (adInfo != null) {
            val networkPlaceId = adInfo.networkPlacementId
            val networkName = getNetworkName(adInfo)
            val revenueAndCurrency = getRevenueAndCurrency(adInfo)
            bundle.run {
                putString(FirebaseAnalytics.Param.AD_SOURCE, networkName)
                putString(FirebaseAnalytics.Param.AD_FORMAT, networkPlaceId)
                putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adInfo.topOnPlacementId)
                putDouble(
                    FirebaseAnalytics.Param.VALUE,
                    revenueAndCurrency.first.toDouble()
                )
                putString(FirebaseAnalytics.Param.CURRENCY, revenueAndCurrency.second)
            }
            if (BuildConfig.OPEN_LOGGER) {
                Log.e(
                    "AdLogger",
                    "Topon adShow2Firebase:revenue=${revenueAndCurrency.first},currency=${revenueAndCurrency.second},networkPlaceId=$networkPlaceId,networkName=$networkName,placeId=${adInfo.topOnPlacementId}"
                )
            }
        } else {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("AdLogger", "Topon adShow2Firebase adInfo is null")
            }
        }
        firebaseInstance.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle)
    }

    /**
     * Tracks a fixed Adjust event on every impression of any format. Revenue is attached only when
     * adInfo is present; otherwise the debug line prints the event's unset revenue and currency.
     */
    private fun adShow4All(adInfo: ATAdInfo?) {
        val event = AdjustEvent("ofigd1")
        if (adInfo != null) {
            val revenueAndCurrency = getRevenueAndCurrency(adInfo)
            event.setRevenue(revenueAndCurrency.first.toDouble(), revenueAndCurrency.second)
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                "AdLogger",
                "Topon adShow4All:revenue=${event.revenue},currency=${event.currency}"
            )
        }
        Adjust.trackEvent(event)
    }

    /**
     * Works like adShow4All but with its own event token. It is reached only through
     * logAdShowIsInterstitial, so an interstitial impression sends both events.
     */
    private fun adShow4Interstitial(adInfo: ATAdInfo?) {
        val event = AdjustEvent("4pitwd")
        if (adInfo != null) {
            val revenueAndCurrency = getRevenueAndCurrency(adInfo)
            event.setRevenue(revenueAndCurrency.first.toDouble(), revenueAndCurrency.second)
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                "AdLogger",
                "Topon adShow4Interstitial:revenue=${event.revenue},currency=${event.currency}"
            )
        }
        Adjust.trackEvent(event)
    }

    /**
     * Gives readable labels that appear only in debug log text. Any unknown name maps to an empty
     * label, and the Firebase event name itself is never changed.
     */
    private fun getFriendlyEventName(originName: String): String {
        return when (originName) {
            "wb_zation_event" -> "EVENT_INIT_OLD"
            "wb_adpv_event" -> "EVENT_SHOULD_SHOW_OLD"
            "wb_okanswer" -> "EVENT_LOADED_OLD"
            "wb_showion_event" -> "EVENT_SHOW_OLD"
            "closed_event" -> "EVENT_CLOSE_OLD"
            "wb_ation_event" -> "EVENT_REWARD_OLD"
            "wb_clicking_event" -> "EVENT_CLICK_OLD"
            else -> ""
        }
    }

    /**
     * Shared Firebase logger for the load, show, click, reward and close events. When adError is
     * null, the bundle gets the fixed values "200" and "fill" instead of an error code and
     * description. Revenue, network and precision keys are added only when adInfo is given.
     * Exceptions are swallowed, so the public callers still go on to forward to ToponAdNewLogger.
     */
    private fun logEvent(
        basicData: AdLoggerBean,
        adError: AdError?,
        adInfo: ATAdInfo?,
        eventName: String
    ) {
        try {
            val firebaseInstance = FirebaseAnalytics.getInstance(Global.cxt)
            val logBundle = Bundle().apply {
                putString("just_ok_adsid", basicData.requestId)
                putString("scene_id", basicData.sceneTag)
                // The same sceneTag is written under two keys.
                putString("ads_scene_id_logic", basicData.sceneTag)
                // getRealPid gets both adInfo, which may be null here, and the bean's pId.
                putString("damed_id", getRealPid(adInfo, basicData.pId))
                putInt("adn_ads_type", basicData.adType)
                // Milliseconds since bean.time was last set. For example, time=10_000 set by
                // onLoaded and a show at 12_500 gives 2500. Click and close do not reset the time,
                // so they measure from the last load, show or reward.
                putLong("adn_adstime", System.currentTimeMillis() - basicData.time)
                if (adError != null) {
                    putString("adn_codema", adError.code)
                    putString("adn_message", adError.desc)
                } else {
                    putString("adn_codema", "200")
                    putString("adn_message", "fill")
                }
                putString("ation_med_name", MEDIATION_TOPON)
                if (adInfo != null) {
                    val revenueAndCurrency = getRevenueAndCurrency(adInfo)
                    val correctness = getExact(adInfo)
                    putString("adn_adsnetwork_name", getNetworkName(adInfo))
                    putString("adn_adsnetwork_id", adInfo.networkPlacementId)
                    putDouble("money", revenueAndCurrency.first.toDouble())
                    putString("oof_type", revenueAndCurrency.second)
                    putInt("moneyok", correctness)
                }
            }
            // Bundle.getInt and getDouble return 0 and 0.0 for missing keys, so without adInfo
            // this line prints money=0.0 and moneyok=0.
            if (BuildConfig.OPEN_LOGGER) {
                Log.e(
                    "AdLogger",
                    "Topon ${getFriendlyEventName(eventName)}:just_ok_adsid=${logBundle.getString("just_ok_adsid")},scene_id=${logBundle.getString("scene_id")},ads_scene_id_logic=${logBundle.getString("ads_scene_id_logic")},damed_id=${logBundle.getString("damed_id")},adn_ads_type=${logBundle.getInt("adn_ads_type")},ation_med_name=${logBundle.getString("ation_med_name")},adn_adstime=${logBundle.getLong("adn_adstime")},adn_codema=${logBundle.getString("adn_codema")},adn_message=${logBundle.getString("adn_message")},money=${logBundle.getDouble(
                        "money")},oof_type=${logBundle.getString(
                        "oof_type")},moneyok=${logBundle.getInt(
                        "moneyok")},adn_adsnetwork_name=${logBundle.getString(
                        "adn_adsnetwork_name")},adn_adsnetwork_id=${logBundle.getString(
                        "adn_adsnetwork_id")}"
                )
            }
            firebaseInstance.logEvent(eventName, logBundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends at most one "first high value" Adjust event and one "second day" Adjust event, guarded
     * by the persisted flags fshva and sdfshva in PrefHelper. For example, revenue 0.1 on day one
     * sets fshva and sends the first event. A later 0.09 on the second day sets sdfshva and sends
     * the second-day event. From then on the method returns at once.
     */
    private fun logWhenHighValueAdShow(adInfo: ATAdInfo?) {
        val firstShowHighValueAd = PrefHelper.read("fshva", false)
        val secondDayShowHighValueAd = PrefHelper.read("sdfshva", false)
        if (firstShowHighValueAd && secondDayShowHighValueAd) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e(
                    "AdLogger",
                    "Topon logWhenHighValueAdShow:first show high ad and second day show high ad is all true"
                )
            }
            return
        }
        if (adInfo != null) {
            val revenueAndCurrency = getRevenueAndCurrency(adInfo)
            // The threshold is inclusive: 0.08 qualifies, while 0.05 sends nothing and writes no
            // flag.
            if (revenueAndCurrency.first >= 0.08) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        "AdLogger",
                        "Topon logWhenHighValueAdShow:revenue=${revenueAndCurrency.first},currency=${revenueAndCurrency.second}"
                    )
                }
                // The flag is written before the event is tracked, so a repeated call on the same
                // day does not send a second event.
                if (AdLoggerProxy.isSecondDay() && !secondDayShowHighValueAd) {
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(
                            "AdLogger",
                            "Topon logWhenHighValueAdShow:second day show high value ad!"
                        )
                    }
                    PrefHelper.write("sdfshva", true)
                    val eventSD = AdjustEvent("lrz7hh")
                    eventSD.setRevenue(
                        revenueAndCurrency.first.toDouble(),
                        revenueAndCurrency.second
                    )
                    Adjust.trackEvent(eventSD)
                }
                // This check does not depend on the second-day branch and uses the value read on
                // entry. So if the first qualifying impression comes on the second day, both
                // events are sent in the same call.
                if (!firstShowHighValueAd) {
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(
                            "AdLogger",
                            "Topon logWhenHighValueAdShow:set first show high value ad is true!"
                        )
                    }
                    PrefHelper.write("fshva", true)
                    val eventSF = AdjustEvent("gipbi1")
                    eventSF.setRevenue(
                        revenueAndCurrency.first.toDouble(),
                        revenueAndCurrency.second
                    )
                    Adjust.trackEvent(eventSF)
                }
            }
        }
    }

    /**
     * An interstitial impression runs the whole common chain first, then adds the
     * interstitial-only Adjust event.
     */
    fun logAdShowIsInterstitial(adInfo: ATAdInfo?) {
        logAdShowNotInterstitial(adInfo)
        adShow4Interstitial(adInfo)
    }

    /**
     * Steps run in order: Adjust revenue, Firebase impression, the generic Adjust event, then the
     * high-value check. Each receives the same possibly-null adInfo.
     */
    fun logAdShowNotInterstitial(adInfo: ATAdInfo?) {
        adShow2Adjust(adInfo)
        adShow2Firebase(adInfo)
        adShow4All(adInfo)
        logWhenHighValueAdShow(adInfo)
    }

    /**
     * 广告点击
     */
    fun onAdClick(adLoggerBean: AdLoggerBean, errorInfo: AdError? = null, adInfo: ATAdInfo? = null) {
        // The bean is passed to both loggers unchanged. A click does not reset time.
        logEvent(adLoggerBean, errorInfo, adInfo, "wb_clicking_event")
        ToponAdNewLogger.onAdClick(adLoggerBean, errorInfo, adInfo)
    }

    /**
     * 广告关闭
     */
    fun onAdClose(adLoggerBean: AdLoggerBean, adInfo: ATAdInfo? = null) {
        // Close also leaves time as it is, so its elapsed value counts from the last show or
        // reward.
        logEvent(adLoggerBean, null, adInfo, "closed_event")
        ToponAdNewLogger.onAdClose(adLoggerBean, adInfo)
    }

    /**
     * 广告奖励
     */
    fun onAdReward(adLoggerBean: AdLoggerBean, adInfo: ATAdInfo? = null) {
        logEvent(adLoggerBean, null, adInfo, "wb_ation_event")
        ToponAdNewLogger.onAdReward(adLoggerBean, adInfo)
        // The time is reset only after both loggers have read it. They therefore report the same
        // elapsed time, and the next event measures from this reward.
        adLoggerBean.time = System.currentTimeMillis()
    }

    /**
     * 广告展示
     */
    fun onAdShow(adLoggerBean: AdLoggerBean, errorInfo: AdError? = null, adInfo: ATAdInfo? = null) {
        logEvent(adLoggerBean, errorInfo, adInfo, "wb_showion_event")
        ToponAdNewLogger.onAdShow(adLoggerBean, errorInfo, adInfo)
        // The same reset as onAdReward: close, click and the next reward measure from this show.
        adLoggerBean.time = System.currentTimeMillis()
    }

    /**
     * 广告的pv
     */
    fun onAdpv(adLoggerBean: AdLoggerBean, adStatus: Int, failReason: String = "") {
        // The status is copied so the normalized value feeds the Firebase bundle, the debug line
        // and the error mapping below. For example, status 9 with no network becomes 6, so the
        // pair becomes the NoNet code and message and failReason is dropped. Status 1 stays 1 even
        // offline.
        var status = adStatus
        // Without network every non-success status is reported as "no net"
        if (NetworkUtil.getNetworkType() == NetworkType.None && status != 1) {
            status = 6
        }

        val firebaseInstance = FirebaseAnalytics.getInstance(Global.cxt)
        // This event uses the raw pId with no getRealPid lookup, carries no elapsed time or
        // revenue, and stores the status under not_to_matter.
        val bundle = Bundle().apply {
            putString("scene_id", adLoggerBean.sceneTag)
            putString("damed_id", adLoggerBean.pId)
            putInt("adn_ads_type", adLoggerBean.adType)
            putInt("not_to_matter", status)
            putString("ation_med_name", MEDIATION_TOPON)
        }
        firebaseInstance.logEvent("wb_adpv_event", bundle)

        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                "AdLogger",
                "Topon ${getFriendlyEventName("wb_adpv_event")}:scene_id=${
                    bundle.getString(
                        "scene_id"
                    )
                },damed_id=${
                    bundle.getString(
                        "damed_id"
                    )
                },adn_ads_type=${
                    bundle.getInt(
                        "adn_ads_type"
                    )
                },not_to_matter=${bundle.getInt("not_to_matter")},ation_med_name=${
                    bundle.getString(
                        "ation_med_name"
                    )
                }"
            )
        }

        // Enters the TopOn ad scenario per ad type: 1 splash, 2 interstitial, 3 rewarded video, 4
        // native. Any other type skips this step. The call uses sceneId, whereas the Firebase
        // bundle uses sceneTag.
        when (adLoggerBean.adType) {
            4 -> {
                ATNative.entryAdScenario(adLoggerBean.pId, adLoggerBean.sceneId)
            }

            2 -> {
                ATInterstitial.entryAdScenario(adLoggerBean.pId, adLoggerBean.sceneId)
            }

            3 -> {
                ATRewardVideoAd.entryAdScenario(adLoggerBean.pId, adLoggerBean.sceneId)
            }

            1 -> {
                ATSplashAd.entryAdScenario(adLoggerBean.pId, adLoggerBean.sceneId)
            }
        }
        // Turns the status into a (code, message) pair. Statuses 1, 3, 6, 7 and 8 use AdResult's
        // own message. Statuses 9 and 10, and any value not listed (which falls under Others), use
        // failReason, which defaults to an empty string.
        val errorInfo = when (status) {
            1 -> AdResult.Success.run {
                code to message
            }

            3 -> AdResult.SingleAdOff.run {
                code to message
            }

            6 -> AdResult.NoNet.run {
                code to message
            }

            7 -> AdResult.Background.run {
                code to message
            }

            8 -> AdResult.Timeout.run {
                code to message
            }

            9 -> /* 广告加载失败 */
                AdResult.LoadFail.code to failReason

            10 -> /* 广告展示失败 */
                AdResult.ShowFail.code to failReason

            /* 其他错误 */
            else -> AdResult.Others.code to failReason
        }
        // Forwarded after the Firebase event and the scenario entry. This method neither reads nor
        // resets the bean's time.
        ToponAdNewLogger.onAdpv(adLoggerBean, errorInfo)
    }

    /**
     * topon初始化
     */
    fun onInit() {
        // The init event carries only the mediation name. It is logged before the new logger's
        // onInit runs.
        val firebaseInstance = FirebaseAnalytics.getInstance(Global.cxt)
        val bundle = Bundle().apply {
            putString("ation_med_name", MEDIATION_TOPON)
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("AdLogger", "wb_zation_event:ation_med_name=$MEDIATION_TOPON")
        }
        firebaseInstance.logEvent("wb_zation_event", bundle)
        ToponAdNewLogger.onInit()
    }

    /**
     * 广告加载
     */
    fun onLoaded(adLoggerBean: AdLoggerBean, errorInfo: AdError? = null, adInfo: ATAdInfo? = null) {
        // The time is reset after logging, so the show that follows reports the time from load to
        // show.
        logEvent(adLoggerBean, errorInfo, adInfo, "wb_okanswer")
        ToponAdNewLogger.onLoaded(adLoggerBean, errorInfo, adInfo)
        adLoggerBean.time = System.currentTimeMillis()
    }
}

/*
 * Reports AppLovin MAX ad events to Firebase Analytics and Adjust. The lifecycle callbacks (init,
 * pre-show, load, show, reward, click, close) build a Bundle from an AdLoggerBean plus an optional
 * error and ad, log it under a fixed Firebase event name, and pass the same arguments on to
 * MaxAdNewLogger. Load, show and reward then move the bean's time mark, so the next event's
 * duration starts there. The two show-impression entry points send revenue to Adjust's ad-revenue
 * API, to Firebase ad_impression and to custom Adjust events. They also send one-off high-value
 * events, guarded by two flags persisted in PrefHelper. Debug lines are written only when
 * BuildConfig.OPEN_LOGGER is true.
 */
package com.elletra.ad.logger

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.common.AdResult
import com.ixvodor.base.cst.Global
import com.ixvodor.base.utils.NetworkType
import com.ixvodor.base.utils.NetworkUtil
import com.ixvodor.browser.common.PrefHelper
import kotlin.Pair

object MaxAdLogger {

    /**
     * Mediation name written as ad_platform or ation_med_name into every Firebase bundle built in
     * this object.
     */
    const val MEDIATION_MAX = "max"

    /**
     * Adjust
     */
    private fun adShow2Adjust(adInfo: com.applovin.mediation.MaxAd?) {
        // Any exception while building or tracking the Adjust revenue is caught and dropped, so
        // the rest of logAdShowNotInterstitial still runs.
        try {
            // The revenue object is created before the null check, so a null adInfo still reaches
            // trackAdRevenue, just with no revenue, network, placement or unit set.
            val revenueAdjust = AdjustAdRevenue("applovin_max_sdk")
            adInfo?.let {
                BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                    Log.e("AdLogger", "Max adShow2Adjust adInfo:$adInfo", null)
                }
                // Revenue is passed as reported by MAX and always labelled USD.
                revenueAdjust.setRevenue(
                    adInfo.revenue,
                    "USD"
                );
                revenueAdjust.setAdRevenueNetwork(adInfo.networkName)
                revenueAdjust.setAdRevenuePlacement(adInfo.placement);
                revenueAdjust.setAdRevenueUnit(adInfo.adUnitId)
            } ?: run {
                BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                    Log.e("AdLogger", "Max adShow2Adjust adInfo is null", null)
                }
            }
            Adjust.trackAdRevenue(revenueAdjust)
        } catch (ex: Exception) {
        }
    }

    /**
     * Firebase
     */
    private fun adShow2Firebase(adInfo: com.applovin.mediation.MaxAd?) {
        // Unlike adShow2Adjust this is not wrapped in a try, so an exception here propagates and
        // skips the generic show event and the high-value check.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
        val impressionParameters = Bundle()
        impressionParameters.putString(
            FirebaseAnalytics.Param.AD_PLATFORM,
            MEDIATION_MAX
        )
        // With a null adInfo only ad_platform is filled, yet the ad_impression event at the end is
        // still logged.
        adInfo?.let {
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                Log.e("AdLogger", "Max adShow2Firebase adInfo:$adInfo", null)
            }
            /**
             * 必填。广告最终的来源，不能填写中介使用的媒介，可以通过adInfo?.networkName获得
             */
            impressionParameters.putString(
                FirebaseAnalytics.Param.AD_SOURCE,
                it.networkName
            )
            /**
             * 必填
             */
            impressionParameters.putString(
                FirebaseAnalytics.Param.AD_FORMAT,
                adInfo?.format?.label
            )
            /**
             * 广告单元ID
             */
            impressionParameters.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adInfo?.adUnitId)
            /**
             * 必填
             */
            impressionParameters.putDouble(FirebaseAnalytics.Param.VALUE, adInfo?.revenue ?: 0.0)
            /**
             * 美金、人民币等，“USD”、“CNY”...
             */
            impressionParameters.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        } ?: run {
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                Log.e("AdLogger", "Max adShow2Firebase adInfo is null", null)
            }
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, impressionParameters)
    }

    /**
     * 广告展示
     */
    private fun adShow4All(adInfo: MaxAd?) {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("AdLogger", "Max adShow4All adInfo:$adInfo", null)
        }
        // Generic show event sent for every impression; with a null adInfo it is tracked without
        // revenue.
        val adjustEvent = AdjustEvent("ofigd1")
        adInfo?.let {
            adjustEvent.setRevenue(it.revenue, "USD")
        }
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            // Read back from the event so the debug line shows what was set on it, null values
            // when adInfo was null.
            val revenue = adjustEvent.revenue
            val currency = adjustEvent.currency
            Log.e("AdLogger", "Max adShow4All:revenue=$revenue,currency=$currency", null)
        }
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * 插屏广告展示
     */
    private fun adShow4Interstitial(adInfo: MaxAd?) {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("AdLogger", "Max adShow4Interstitial adInfo:$adInfo", null)
        }
        // Same flow as adShow4All but with the interstitial event token; logAdShowIsInterstitial
        // sends both events for one show.
        val adjustEvent = AdjustEvent("4pitwd")
        adInfo?.let {
            adjustEvent.setRevenue(it.revenue, "USD")
        }
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            val revenue = adjustEvent.revenue
            val currency = adjustEvent.currency
            Log.e("AdLogger", "Max adShow4Interstitial:revenue=$revenue,currency=$currency", null)
        }
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Turns raw Firebase event names into readable labels used only in debug lines; any other name
     * yields an empty string.
     */
    private fun getFriendlyEventName(originName: String): String {
        return when (originName) {
            "wb_clicking_event" -> { //点击
                "EVENT_CLICK_OLD"
            }
            "closed_event" -> { //关闭
                "EVENT_CLOSE_OLD"
            }
            "wb_ation_event" -> { //获得奖励
                "EVENT_REWARD_OLD"
            }
            "wb_showion_event" -> { //展示
                "EVENT_SHOW_OLD"
            }
            "wb_adpv_event" -> { //进入show之前
                "EVENT_SHOULD_SHOW_OLD"
            }
            "wb_okanswer" -> { //加载成功
                "EVENT_LOADED_OLD"
            }
            "wb_zation_event" -> { //SDK初始化
                "EVENT_INIT_OLD"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Shared builder for the load, show, reward, click and close events: one Bundle filled from
     * the bean, the optional error and the optional ad, then logged under eventType.
     */
    private fun logEvent(
        adLoggerBean: AdLoggerBean,
        errorInfo: MaxError?,
        adInfo: MaxAd?,
        eventType: String
    ) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
            val impressionParameters = Bundle()
            adLoggerBean.run {
                impressionParameters.putString("just_ok_adsid", requestId)
                impressionParameters.putString("scene_id", sceneTag)
                // Both keys carry the same sceneTag.
                impressionParameters.putString("ads_scene_id_logic", sceneTag)
                /**
                 * 广告单元id：优先取实际展示广告的单元id，没有时用声明的pId
                 */
                impressionParameters.putString("damed_id", getRealPid(adInfo, pId))
                impressionParameters.putInt("adn_ads_type", adType)

                // Milliseconds since the bean's time mark, e.g. mark 10,000 at load and show at
                // 12,500 gives 2,500; onLoaded, onAdShow and onAdReward move the mark after
                // logging, onAdClick and onAdClose leave it.
                impressionParameters.putLong(
                    "adn_adstime", System.currentTimeMillis() - time
                )

                // No error means a successful fill, recorded as code 200 and message fill.
                errorInfo?.let {
                    impressionParameters.putString("adn_codema", it.code.toString())
                    impressionParameters.putString("adn_message", it.message)
                } ?: run {
                    impressionParameters.putString("adn_codema", "200")
                    impressionParameters.putString("adn_message", "fill")
                }

                impressionParameters.putString("ation_med_name", MEDIATION_MAX)

                // Without adInfo the network and revenue keys are left out; the debug line below
                // then prints null for those strings and 0 for the numbers, the Bundle defaults.
                adInfo?.let {
                    val re = getRevenueAndCurrency(it)
                    val ex = getExact(it)
                    impressionParameters.putString("adn_adsnetwork_name", it.networkName)
                    impressionParameters.putString("adn_adsnetwork_id", it.networkPlacement)

                    impressionParameters.putDouble("money", re.first)
                    impressionParameters.putString("oof_type", re.second)
                    // Precision flag from getExact: 3 for exact revenue, otherwise 1.
                    impressionParameters.putInt("moneyok", ex)
                }
                BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                    Log.e("AdLogger", "Max ${
                        getFriendlyEventName(eventType)
                    }:just_ok_adsid=${
                        impressionParameters.getString("just_ok_adsid")
                    },scene_id=${
                        impressionParameters.getString("scene_id")
                    },ads_scene_id_logic=${
                        impressionParameters.getString("ads_scene_id_logic")
                    },damed_id=${
                        impressionParameters.getString("damed_id")
                    },adn_ads_type=${
                        impressionParameters.getInt("adn_ads_type")
                    },ation_med_name=${
                        impressionParameters.getString("ation_med_name")
                    },adn_adstime=${
                        impressionParameters.getLong("adn_adstime")
                    },adn_codema=${
                        impressionParameters.getString("adn_codema")
                    },adn_message=${
                        impressionParameters.getString("adn_message")
                    },money=${
                        impressionParameters.getDouble("money")
                    },oof_type=${
                        impressionParameters.getString("oof_type")
                    },moneyok=${
                        impressionParameters.getInt("moneyok")
                    },adn_adsnetwork_name=${
                        impressionParameters.getString("adn_adsnetwork_name")
                    },adn_adsnetwork_id=${
                        impressionParameters.getString("adn_adsnetwork_id")
                    }", null)
                }
                firebaseAnalytics.logEvent(
                    eventType, impressionParameters
                )
            }
        } catch (ex: Exception) {}
    }

    private fun logWhenHighValueAdShow(adInfo: MaxAd?) {
        val fshva = PrefHelper.read("fshva", false) //是否已显示过高价值广告
        val sdfshva = PrefHelper.read("sdfshva", false) //是否第二天显示了高价值广告

        // Once both one-off events have been sent, later shows return here without reading the ad.
        if (fshva && sdfshva) {
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                Log.e("AdLogger", "Max logWhenHighValueAdShow:first show high ad and second day show high ad is all true", null)
            }
            return
        }

        if (adInfo == null) return

        val re = getRevenueAndCurrency(adInfo)
        // Threshold is compared against the USD revenue; e.g. 0.1 qualifies and 0.05 does nothing.
        if (re.first >= 0.08) { //达到高价值广告标准
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                Log.e("AdLogger", "Max logWhenHighValueAdShow:revenue=${re.first},currency=${re.second}", null)
            }

            /**
             * 第二天发高价值广告（只发一次）
             */
            if (AdLoggerProxy.isSecondDay() && !sdfshva) {
                BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                    Log.e("AdLogger", "Max logWhenHighValueAdShow:second day show high value ad!", null)
                }
                // The flag is persisted before tracking, so later qualifying shows skip this
                // branch.
                PrefHelper.write("sdfshva", true)
                val adjustEvent = AdjustEvent("lrz7hh")
                adjustEvent.setRevenue(
                    re.first, re.second
                )
                Adjust.trackEvent(adjustEvent)
            }

            /**
             * 首次显示高价值广告（只发一次）
             */
            if (!fshva) {
                BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                    Log.e("AdLogger", "Max logWhenHighValueAdShow:set first show high value ad is true!", null)
                }
                // Both branches can fire in one call, since each tests the flags read at the
                // start: a first high-value show on the second day sends both events.
                PrefHelper.write("fshva", true)
                val adjustEvent = AdjustEvent("gipbi1")
                adjustEvent.setRevenue(
                    re.first, re.second
                )
                Adjust.trackEvent(adjustEvent)
            }
        }
    }

    /**
     * 插屏广告展示
     */
    fun logAdShowIsInterstitial(adInfo: MaxAd?) {
        // Interstitial shows first get every non-interstitial report, then the extra interstitial
        // event.
        logAdShowNotInterstitial(adInfo)
        adShow4Interstitial(adInfo)
    }

    /**
     * 非插屏广告展示
     */
    fun logAdShowNotInterstitial(adInfo: MaxAd?) {
        // Order of reports: Adjust ad revenue, Firebase impression, generic Adjust show event,
        // then the one-off high-value check.
        adShow2Adjust(adInfo)
        adShow2Firebase(adInfo)
        adShow4All(adInfo)
        logWhenHighValueAdShow(adInfo)
    }

    /**
     * 进入广告展示之前
     */
    fun onAdpv(adLoggerBean: AdLoggerBean, adStatus: Int, failReason: String = "") {
        var finalStatus = adStatus
        //无网络且未成功时，状态记为6
        if (NetworkUtil.getNetworkType() == NetworkType.None && finalStatus != 1) {
            // E.g. status 9 while offline becomes 6, so NoNet is reported and failReason is
            // dropped; status 1 stays 1 even offline.
            finalStatus = 6
        }
        adLoggerBean.run {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
            val impressionParameters = Bundle()
            impressionParameters.putString("scene_id", sceneTag)
            impressionParameters.putString("damed_id", pId)
            impressionParameters.putInt("adn_ads_type", adType)

            // The possibly overridden status, not the caller's, goes into the bundle and into the
            // result mapping below.
            impressionParameters.putInt("not_to_matter", finalStatus)

            impressionParameters.putString("ation_med_name", MEDIATION_MAX)
            firebaseAnalytics.logEvent(
                "wb_adpv_event",
                impressionParameters
            )
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                Log.e("AdLogger", "Max ${getFriendlyEventName("wb_adpv_event")}:" +
                        "scene_id=${impressionParameters.getString("scene_id")}," +
                        "damed_id=${impressionParameters.getString("damed_id")}," +
                        "adn_ads_type=${impressionParameters.getInt("adn_ads_type")}," +
                        "not_to_matter=${impressionParameters.getInt("not_to_matter")}," +
                        "ation_med_name=${impressionParameters.getString("ation_med_name")}", null)
            }
        }

        /**
         * 正式埋点
         */
        when (finalStatus) {
            // Maps the status to an AdResult code and message; 9, 10 and unlisted values such as 2
            // carry failReason, which defaults to empty, while the named cases use AdResult's own
            // message.
            1 -> Pair(AdResult.Success.code, AdResult.Success.message)
            3 -> Pair(AdResult.SingleAdOff.code, AdResult.SingleAdOff.message)
            6 -> Pair(AdResult.NoNet.code, AdResult.NoNet.message)
            7 -> Pair(AdResult.Background.code, AdResult.Background.message)
            8 -> Pair(AdResult.Timeout.code, AdResult.Timeout.message)
            9 -> Pair(AdResult.LoadFail.code, failReason)
            10 -> Pair(AdResult.ShowFail.code, failReason)
            else -> Pair(AdResult.Others.code, failReason)
        }.let {
            MaxAdNewLogger.onAdpv(adLoggerBean, it)
        }
    }

    /**
     * 初始化
     */
    fun onInit() {
        // Sends the init event carrying only the mediation name, then forwards to MaxAdNewLogger.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.cxt)
        val impressionParameters = Bundle()
        impressionParameters.putString("ation_med_name", MEDIATION_MAX)
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("AdLogger", "wb_zation_event:ation_med_name=$MEDIATION_MAX", null)
        }
        firebaseAnalytics.logEvent(
            "wb_zation_event",
            impressionParameters
        )

        MaxAdNewLogger.onInit()
    }

    /**
     * 广告：加载成功
     */
    fun onLoaded(adLoggerBean: AdLoggerBean, errorInfo: MaxError? = null, adInfo: MaxAd? = null) {
        logEvent(
            adLoggerBean, errorInfo, adInfo,
            "wb_okanswer"
        )
        MaxAdNewLogger.onLoaded(adLoggerBean, errorInfo, adInfo)

        // Reset only after both loggers ran, so this event's duration counted from the previous
        // mark and the next event counts from now.
        adLoggerBean.time = System.currentTimeMillis()
    }

    /**
     * 广告：展示
     */
    fun onAdShow(adLoggerBean: AdLoggerBean, errorInfo: MaxError? = null, adInfo: MaxAd? = null) {
        logEvent(
            adLoggerBean, errorInfo, adInfo,
            "wb_showion_event"
        )
        MaxAdNewLogger.onAdShow(adLoggerBean, errorInfo, adInfo)
        // Show resets the mark, so reward, click and close durations count from the show.
        adLoggerBean.time = System.currentTimeMillis()
    }

    /**
     * 广告：可能获得奖励
     */
    fun onAdReward(adLoggerBean: AdLoggerBean, adInfo: MaxAd? = null) {
        logEvent(
            adLoggerBean, null,
            adInfo,
            "wb_ation_event"
        )
        MaxAdNewLogger.onAdReward(adLoggerBean, adInfo)

        // A reward moves the mark again, so a following close counts from the reward.
        adLoggerBean.time = System.currentTimeMillis()
    }

    /**
     * 广告：点击
     */
    fun onAdClick(adLoggerBean: AdLoggerBean, errorInfo: MaxError? = null, adInfo: MaxAd? = null) {
        logEvent(
            adLoggerBean, errorInfo, adInfo,
            "wb_clicking_event"
        )
        // Click leaves the mark untouched, so a later close still counts from the last load, show
        // or reward.
        MaxAdNewLogger.onAdClick(adLoggerBean, errorInfo, adInfo)
    }

    /**
     * 广告：关闭
     */
    fun onAdClose(adLoggerBean: AdLoggerBean, adInfo: MaxAd? = null) {
        logEvent(
            adLoggerBean, null, adInfo,
            "closed_event"
        )
        // Close does not reset the mark either; the next load moves it.
        MaxAdNewLogger.onAdClose(adLoggerBean, adInfo)
    }
}

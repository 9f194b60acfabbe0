/*
 * Forwards ad lifecycle logging to one of two SDK-specific loggers, ToponAdLogger or MaxAdLogger.
 * Each forwarding method checks Global.isTopOnAd() on every call to choose between them. Callers
 * pass SDK objects typed as Any?, and each method narrows them with safe casts to the chosen SDK's
 * classes. Any exception the chosen logger throws is caught and dropped here. The object also
 * holds Adjust event tokens, a network-id-to-name map and a second-day-open event that is sent
 * once.
 */
package com.elletra.ad.logger

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.ixvodor.base.cst.Global
import com.ixvodor.base.utils.DateUtil
import com.ixvodor.browser.common.PrefHelper

object AdLoggerProxy {
    const val TAG = "AdLogger"
    private const val EVENT_TOKEN_SECOND_DAY_OPEN = "hmcfzh"
    const val EVENT_TOKEN_SHOW_AD = "ofigd1"     // adjust 广告展示的事件ID
    const val EVENT_TOKEN_SHOW_INSERT_AD = "4pitwd"     //插页广告展示
    const val EVENT_TOKEN_FIRST_SHOW_HIGH_AD = "gipbi1"     //第一次，插页广告展示
    const val EVENT_TOKEN_SECOND_DAY_SHOW_HIGH_AD = "lrz7hh"     //第二天，插页广告展示

    //广告平台id和名称的映射
	private val adNetworkMap: Map<Int, String> = mapOf(
		1 to "Facebook(Meta)",
		2 to "Admob",
		3 to "Inmobi",
		4 to "Flurry",
		5 to "Applovin",
		6 to "Mintegral",
		7 to "Mopub",
		8 to "GDT",
		9 to "Chartboost",
		10 to "Tapjoy",
		11 to "Ironsource",
		12 to "UnityAds",
		13 to "Vungle",
		14 to "Adcolony",
		15 to "CSJ",
		17 to "Oneway",
		21 to "Appnext",
		23 to "Nend",
		24 to "Maio",
		25 to "Start.io",
		26 to "SuperAwesome",
		29 to "Sigmob",
		32 to "myTarget",
		33 to "Google Ad Manager",
		34 to "Yandex",
		35 to "MyOffer",
		36 to "Ogury",
		37 to "Fyber",
		39 to "Huawei",
		40 to "Helium",
		45 to "Kidoz",
		50 to "Pangle",
		51 to "Klevin",
		58 to "PubNative",
		59 to "Bigo",
		66 to "TopOn Adx",
		69 to "TapTap",
		75 to "Amazon",
	)

	/**
	 * 统计二次打开事件
	 */
	fun checkOpenAppAtSecondDay() {
		// The "second_day_opened" preference is written only after the event is tracked, so later
		// calls skip tracking once the flag is true.
		if (isSecondDay() && !PrefHelper.read("second_day_opened", false)) {
			Adjust.trackEvent(AdjustEvent(EVENT_TOKEN_SECOND_DAY_OPEN))
			PrefHelper.write("second_day_opened", true)
		}
	}

	/**
	 * 获取广告id和渠道名的映射
	 */
	fun getAdNetworkMap(): Map<Int, String> {
		// Returns the same map each time; the ids are not contiguous (16, 18 and others are
		// absent), so looking up an unlisted id yields null.
		return adNetworkMap
	}

	/**
	 * 是否是二次打开
	 */
	fun isSecondDay(): Boolean {
		return try {
			// Uses the app's own package info to get its first install time in milliseconds, which
			// DateUtil.isOneDayDiff then judges.
			val packageManager = Global.cxt.packageManager
			val firstInstallTime =
				packageManager.getPackageInfo(Global.cxt.packageName, 0).firstInstallTime

			DateUtil.isOneDayDiff(firstInstallTime)
		} catch (e: Throwable) {
			// Any failure, such as a package lookup error, counts as not the second day.
			false
		}
	}

	/**
	 * 记录插页广告展示
	 */
	fun logAdShowIsInterstitial(adInfo: Any?) {
		try {
			// With TopOn active, a MaxAd argument fails the ATAdInfo cast and arrives as null; the
			// reverse holds for the Max path.
			if (Global.isTopOnAd()) ToponAdLogger.logAdShowIsInterstitial(adInfo as? ATAdInfo) else MaxAdLogger.logAdShowIsInterstitial(
				adInfo as? MaxAd
			)
		} catch (_: Exception) {
		}
	}

	fun logAdShowNotInterstitial(adInfo: Any?) {
		try {
			if (Global.isTopOnAd()) ToponAdLogger.logAdShowNotInterstitial(adInfo as? ATAdInfo) else MaxAdLogger.logAdShowNotInterstitial(
				adInfo as? MaxAd
			)
		} catch (_: Exception) {
		}
	}

	/**
	 * 广告点击
	 */
	fun onAdClick(adLoggerBean: AdLoggerBean, errorInfo: Any? = null, adInfo: Any? = null) {
		try {
			// errorInfo is narrowed to AdError on the TopOn path and to MaxError on the Max path;
			// an error of the other type becomes null.
			if (Global.isTopOnAd()) ToponAdLogger.onAdClick(
				adLoggerBean,
				errorInfo as? AdError,
				adInfo as? ATAdInfo
			) else MaxAdLogger.onAdClick(adLoggerBean, errorInfo as? MaxError, adInfo as? MaxAd)
		} catch (_: Exception) {
		}
	}

	fun onAdClose(adLoggerBean: AdLoggerBean, adInfo: Any? = null) {
		try {
			if (Global.isTopOnAd()) ToponAdLogger.onAdClose(adLoggerBean, adInfo as? ATAdInfo) else MaxAdLogger.onAdClose(
				adLoggerBean,
				adInfo as? MaxAd
			)
		} catch (_: Exception) {
		}
	}

	fun onAdReward(adLoggerBean: AdLoggerBean, adInfo: Any? = null) {
		try {
			if (Global.isTopOnAd()) ToponAdLogger.onAdReward(adLoggerBean, adInfo as? ATAdInfo) else MaxAdLogger.onAdReward(
				adLoggerBean,
				adInfo as? MaxAd
			)
		} catch (_: Exception) {
		}
	}

	fun onAdShow(adLoggerBean: AdLoggerBean, errorInfo: Any? = null, adInfo: Any? = null) {
		try {
			if (Global.isTopOnAd()) ToponAdLogger.onAdShow(
				adLoggerBean,
				errorInfo as? AdError,
				adInfo as? ATAdInfo
			) else MaxAdLogger.onAdShow(adLoggerBean, errorInfo as? MaxError, adInfo as? MaxAd)
		} catch (_: Exception) {
		}
	}

	/**
	 * 广告状态[失败][展示]
	 */
	fun onAdpv(adLoggerBean: AdLoggerBean, adStatus: Int, failReason: String = "") {
		try {
			// Only plain values are passed here, so no cast is needed; adStatus and failReason go
			// through unchanged.
			if (Global.isTopOnAd()) ToponAdLogger.onAdpv(
				adLoggerBean,
				adStatus,
				failReason,
			) else MaxAdLogger.onAdpv(
				adLoggerBean,
				adStatus,
				failReason,
			)
		} catch (_: Exception) {
		}
	}

	/**
	 * 广告初始化
	 */
	fun onInit() {
		try {
			// Takes no arguments; only the SDK choice differs between the two calls.
			if (Global.isTopOnAd()) ToponAdLogger.onInit() else MaxAdLogger.onInit()
		} catch (_: Exception) {
		}
	}

	/**
	 * 广告加载
	 */
	fun onLoaded(adLoggerBean: AdLoggerBean, errorInfo: Any? = null, adInfo: Any? = null) {
		try {
			// errorInfo and adInfo get the same per-SDK safe casts as in onAdShow.
			if (Global.isTopOnAd()) ToponAdLogger.onLoaded(
				adLoggerBean,
				errorInfo as? AdError,
				adInfo as? ATAdInfo
			) else MaxAdLogger.onLoaded(adLoggerBean, errorInfo as? MaxError, adInfo as? MaxAd)
		} catch (_: Exception) {
		}
	}
}

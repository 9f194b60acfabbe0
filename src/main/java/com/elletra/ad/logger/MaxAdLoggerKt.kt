/*
 * Helpers shared by the MAX loggers for ad unit, revenue and precision values.
 */
package com.elletra.ad.logger

import com.applovin.mediation.MaxAd
import kotlin.Pair

internal fun getRealPid(adInfo: MaxAd?, pId: String): String {
    return adInfo?.adUnitId ?: pId
}

internal fun getRevenueAndCurrency(adInfo: MaxAd): Pair<Double, String> {
    return Pair(adInfo.revenue, "USD")
}

/**
 * 收益精确时返回3，否则返回1
 */
internal fun getExact(adInfo: MaxAd): Int {
    val logValue: Int
    // Any precision other than exact maps to 1.
    when (adInfo.revenuePrecision) {
        "exact" -> {
            logValue = 3
        }
        else -> {
            logValue = 1
        }
    }
    return logValue
}

/*
 * Helpers that pull logging fields out of a TopOn ATAdInfo. Network firm id 2 is a special case:
 * its precision and revenue come from extInfoMap instead of the regular getters.
 */
package com.elletra.ad.logger

import android.text.TextUtils
import com.anythink.core.api.ATAdInfo

/**
 * Falls back to pId when adInfo or its placementId is null.
 */
internal fun getRealPid(adInfo: ATAdInfo?, pId: String): String {
    return adInfo?.placementId ?: pId
}

/**
 * An empty or null networkName is replaced by the map entry for networkFirmId, which is null when
 * the map has no such key.
 */
internal fun getNetworkName(adInfo: ATAdInfo): String? {
    return if (TextUtils.isEmpty(adInfo.networkName)) {
        AdLoggerProxy.getAdNetworkMap()[adInfo.networkFirmId]
    } else {
        adInfo.networkName
    }
}

/**
 * For firm 2 the result is 1 unless precision_type is 3. For other firms it is 1 unless
 * ecpmPrecision equals "exact", so an "exact" value gives 3.
 */
internal fun getExact(adInfo: ATAdInfo): Int {
    var exact = if (adInfo.networkFirmId == 2) {
        adInfo.extInfoMap["precision_type"] as Int != 3
    } else {
        adInfo.ecpmPrecision != "exact"
    }
    return if (exact) 1 else 3
}

/**
 * For firm 2, micros are divided by a million, so 2500000 becomes 2.5. Any failed cast or missing
 * map entry falls to the catch and yields 0.0 with USD.
 */
internal fun getRevenueAndCurrency(adInfo: ATAdInfo): Pair<Double, String> {
    return try {
        var revenue: Double
        var currency: String
        if (adInfo.networkFirmId == 2) {
            adInfo.extInfoMap.run {
                revenue = this["value_micros"] as Long / 1000000.0
                currency = this["currency_code"] as String
            }
        } else {
            revenue = adInfo.publisherRevenue
            currency = adInfo.currency
        }
        if (TextUtils.isEmpty(currency)) {
            currency = "USD"
        }
        Pair(revenue, currency)
    } catch (e: Exception) {
        Pair(0.0, "USD")
    }
}

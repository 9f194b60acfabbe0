/*
 * Turns byte counts into display values and rounds or formats numbers to a given count of
 * decimals.
 */
@file:JvmName("MemoryInfoUtilsKt")

package com.elletra.tools.process.utils

import kotlin.math.pow

/**
 * Returns a bare number with one decimal and no unit: gigabytes from 1 GB up, megabytes from 1 MB,
 * otherwise raw bytes.
 */
fun Long.convertUnit(): Float {
    val bytes = this.toFloat()
    return when {
        bytes >= (1024 * 1024 * 1024) -> (bytes / (1024 * 1024 * 1024)).roundDecimal(1)
        bytes >= (1024 * 1024)        -> (bytes / (1024 * 1024)).roundDecimal(1)
        else                          -> bytes.roundDecimal(1)
    }
}

fun Long.convertUnitStr(): Pair<String, String> {
    val bytes = this.toFloat()
    return when {
        // For example 1610612736 bytes gives "1.5" to "GB"; below 1 MB the count is shown in
        // kilobytes.
        bytes >= (1024 * 1024 * 1024) -> "%.1f".format(bytes / (1024 * 1024 * 1024)) to "GB"
        bytes >= (1024 * 1024)        -> "%.1f".format(bytes / (1024 * 1024)) to "MB"
        else                          -> "%.1f".format(bytes / 1024) to "KB"
    }
}

fun Float.roundDecimal(decimalPlaces: Int): Float {
    val factor = 10.0.pow(decimalPlaces)
    // Scales, rounds half up, then scales back: 2.345 with one place becomes round(23.45) = 23,
    // then 2.3.
    return (Math.round(this * factor) / factor).toFloat()
}

fun Double.toFormattedString(decimalPlaces: Int): String {
    return "%.${decimalPlaces}f".format(this)
}

/*
 * Top-level helpers that read the default locale and time zone. The locale getters return an empty
 * string on any exception, and stringRes resolves the id through Global.cxt, which must already be
 * set.
 */
package com.ixvodor.base.utils

import com.ixvodor.base.cst.Global
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun getCCode():String {
    return try { Locale.getDefault().country } catch (_:Exception) {""}
}
fun getLanguage():String {
    return try { Locale.getDefault().language } catch (_:Exception) {""}
}
fun getLanguageAndCCode(): String {
    return "${getLanguage()}_${getCCode()}"
}

/** 获取当前时间 yyyyMMddHHmmss */
fun getLocalTime():String {
    val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    return sdf.format(Date())
}

/** 获取当前时区偏移量（单位：分钟） */
fun getTimeZoneOffset():Int {
    val tz = TimeZone.getDefault() // 获取系统默认时区
    val inDaylightTime = tz.inDaylightTime(Date()) // 判断当前时间是否在夏令时
    var timeOffset = tz.rawOffset // 获取时区偏移量（单位：毫秒）
    if (inDaylightTime) {
        timeOffset += tz.dstSavings // 如果在夏令时期间，加上夏令时偏移量
    }
    // Converts milliseconds to minutes, truncated: a raw offset of 28800000 plus 3600000 during
    // daylight time gives 540.
    return timeOffset /1000/60
}

fun Int.stringRes(): String {
    return Global.cxt.getString(this)
}

/*
 * Throttles notification ad requests using a success counter, a failure counter and a last-request
 * timestamp kept in preferences. shouldMakeRequest is the gate, and it resets both counters
 * whenever the stored time is not today. It refuses any request within 60 seconds of the last
 * allowed one. On the same day it also refuses once failures reach the cloud threshold or
 * successes reach 2, and it stamps the time whenever it allows. Callers report outcomes through
 * incrementSuccessCount, which also clears failures, or incrementFailureCount.
 */
package com.elletra.ad.utils

import android.text.format.DateUtils
import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.utils.DateUtil
import com.ixvodor.browser.common.PrefHelper

object NotificationAdCacheHelper {
    // TAG
    const val TAG = "NotificationAdCache"

    // 加载广告成功和失败计数
    private const val SUCCESS_COUNT = "noti_ad_success_count"
    private const val FAILURE_COUNT = "noti_ad_failure_count"
    private const val LAST_REQUEST_TIME = "noti_ad_last_request_time"

    /**
     * The default of 3 is replaced once, when the object is first used, by the cloud value
     * (falling back to 3); later cloud changes are not picked up.
     */
    private var MAX_FAILURE_COUNT: Long = 3L

    init {
        MAX_FAILURE_COUNT = ICloudManager.get().getCloudConfigByKeyLong("noti_ad_fail_count_threshold", 3)
    }

    /**
     * Example: a last request at 10:00:00.000 and now 10:00:59.999 differ by 59,999 ms, which is
     * under 60,000, so this returns true. A stored time of 0 gives a huge difference and returns
     * false.
     */
    private fun isWithinOneMinute(): Boolean {
        val lastRequestTime = PrefHelper.read<Long>(LAST_REQUEST_TIME, 0L) as Long
        val currentTime = System.currentTimeMillis()
        return currentTime - lastRequestTime < 60 * 1000
    }

    private fun updateLastRequestTime() {
        PrefHelper.write(LAST_REQUEST_TIME, System.currentTimeMillis())
    }

    /**
     * 获取加载自定义通知失败次数
     */
    val failureCount: Int get() {
        // The stored value is read through Number, so any numeric type written under the key
        // converts to Int.
        return (PrefHelper.read(FAILURE_COUNT, 0) as Number).toInt()
    }

    /**
     * 获取加载自定义通知成功次数
     */
    val successCount: Int get() {
        return (PrefHelper.read(SUCCESS_COUNT, 0) as Number).toInt()
    }

    /**
     * 增加加载自定义通知失败次数
     */
    fun incrementFailureCount() {
        PrefHelper.write(FAILURE_COUNT, failureCount + 1)
    }

    /**
     * 增加加载自定义通知成功次数
     */
    fun incrementSuccessCount() {
        PrefHelper.write(SUCCESS_COUNT, successCount + 1)
        // A success clears the failure count; for example, 2 failures then 1 success leaves
        // failures at 0 and successes at 1.
        resetFailureCount()
    }

    /**
     * 重置加载自定义通知失败次数
     */
    fun resetFailureCount() {
        PrefHelper.write(FAILURE_COUNT, 0)
    }

    /**
     * 重置加载自定义通知成功次数
     */
    fun resetSuccessCount() {
        PrefHelper.write(SUCCESS_COUNT, 0)
    }


    /**
     * 是否可以加载通知栏
     * 1. 没有请求过: 可以请求
     * 2. 之前请求过，但已超过1分钟，可以请求
     */
    fun shouldMakeRequest(): Boolean {
        val lastRequestTime = PrefHelper.read<Long>(LAST_REQUEST_TIME, 0L) as Long
        // A stored 0 (never requested) falls in 1970, so it counts as not today. isToday uses the
        // device's local time zone.
        val lastRequestTimeIsToday = DateUtils.isToday(lastRequestTime)
        if (BuildConfig.OPEN_LOGGER) {
            val lastLoadTimeStr = DateUtil.formatDateTime(
                lastRequestTime,
                "yyyy-MM-dd HH:mm:ss"
            )
            Log.e(TAG, "NotificationAdCacheHelper: last request time is ${lastLoadTimeStr}, " +
                    "last request time is today?:${lastRequestTimeIsToday}, " +
                    "isWithinOneMinute?:${isWithinOneMinute()}, " +
                    "failure count:${failureCount}, " +
                    "max_failure_count:${MAX_FAILURE_COUNT}, " +
                    "success count:${successCount} ")
        }
        // 如果最后一次请求不是 today,重置fail count, 重置 success count
        if (!lastRequestTimeIsToday) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e(TAG, "NotificationAdCacheHelper: last request time isn't today,so reset load success and fail count")
            }
            resetFailureCount()
            resetSuccessCount()
        }
        var shouldMakeRequest: Boolean
        // The counters were just zeroed, so only the 60-second check can block here.
        if (!lastRequestTimeIsToday) {
            // 如果最后一次请求不是 today
            // 1.并且与现在同一分钟内，不发起广告请求
            shouldMakeRequest = !isWithinOneMinute()
            if (shouldMakeRequest) { // 如果可以发起广告请求, 更新自定义通知最后一次请求时间
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "NotificationAdCacheHelper: last request time isn't today and last load isn't with in one minute, " +
                            "can load notification ad, update last request ad time")
                }
                updateLastRequestTime()
            } else {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "NotificationAdCacheHelper: last request time isn't today, but is within one minute,so don't load ad")
                }
            }
        } else {
            // 如果最后一次请求是 today
            shouldMakeRequest = !isWithinOneMinute()    // 2. 与现在同一分钟内，不发起广告请求
                    && failureCount < MAX_FAILURE_COUNT // 3.当天失败次数达到 MAX_FAILURE_COUNT, 不发起广告请求
                    && successCount < 2                 // 4.当天已经有2次请求成功, 不发起广告请求
            if (shouldMakeRequest) { // 如果可以发起广告请求, 更新自定义通知最后一次请求时间
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "NotificationAdCacheHelper: last request time is today, but we can load notification ad, " +
                            "update last request ad time")
                }
                // The time is stamped when the request is allowed, not when it finishes, so any
                // call within the next 60 seconds is refused whatever the outcome.
                updateLastRequestTime()
            } else {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "NotificationAdCacheHelper: last request time is today, and situation is not allow, so don't load ad")
                }
            }
        }
        return shouldMakeRequest
    }
}

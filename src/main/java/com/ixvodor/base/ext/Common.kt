/*
 * Shared helpers for timing a block, debug logging gated on BuildConfig.OPEN_LOGGER, file size in
 * megabytes, an increasing request code and an activity liveness check.
 */
package com.ixvodor.base.ext

import android.app.Activity
import android.util.Log

import com.ixvodor.base.BuildConfig

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.runBlocking

suspend fun analysisTimeline(block: suspend () -> Unit) = runBlocking {
    val startTime = System.currentTimeMillis()
    Log.i("analysisTimeline_start", "$startTime")
    block.invoke()
    val endTime = System.currentTimeMillis()
    Log.i("analysisTimeline_end", "${endTime - startTime}")
}

/**
 * Whole kilobytes come from integer division before rounding to two decimals, e.g. 1,572,864 bytes
 * gives 1536 / 1024F = 1.5.
 */
val File.MB: Float
    get() = Math.round(length() / 1024 / 1024F * 100F) / 100F


private val requestCode = AtomicInteger(0)

/**
 * Each read increments atomically, so concurrent callers get distinct codes starting at 1.
 */
val reCode get() = requestCode.incrementAndGet()

fun Activity?.isKeepLive(): Boolean = !(this == null || isFinishing || isDestroyed)

/**
 * 调试log打印
 */
inline fun logger(tag: String, throwable: Throwable? = null, block: () -> String) {
    // Because this function is inline, the message is only built when logging is on.
    if (BuildConfig.OPEN_LOGGER) {
        Log.e(tag, block.invoke(), throwable)
    }
}

/**
 * 调试异常log打印
 */
fun logger(tag: String, throwable: Throwable) {
    if (BuildConfig.OPEN_LOGGER) {
        Log.e(tag, "", throwable)
    }
}

fun Long.isOpen(): Boolean = this == 1L

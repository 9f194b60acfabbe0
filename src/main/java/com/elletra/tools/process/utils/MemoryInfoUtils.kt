/*
 * Reads device memory from the ActivityManager and returns it as a pair of total and used bytes,
 * logging all three figures when the build's logger flag is on.
 */
package com.elletra.tools.process.utils

import android.app.ActivityManager
import android.content.Context
import android.util.Log

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global

object MemoryInfoUtils {


    //返回 first 总内存，second 已用内存
    fun getMemoryInfo(): Pair<Long, Long> {
        val am = Global.cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        val totalMem = mi.totalMem //本机可用总内存。
        val availableMem = mi.availMem //可用内存
        // Used memory is derived rather than reported: with 8 GB total and 3 GB available, the
        // second value returned is 5 GB.
        val usedMem = totalMem - availableMem
        if (BuildConfig.OPEN_LOGGER) {
            val builder = StringBuilder()
            builder.append("totalMem:").append(totalMem).append(" availMem:").append(availableMem)
                .append(" useMem:").append(usedMem)
            Log.e(
                "memory-", builder.toString(), null
            )
        }
        return Pair(totalMem, usedMem)
    }
}

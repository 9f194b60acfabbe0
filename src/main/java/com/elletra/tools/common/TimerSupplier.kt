/*
 * Produces a value by kind: kind 0 returns a fixed integer, and every other kind returns a new
 * Timer on each call. The companion holds one supplier per kind.
 */
package com.elletra.tools.common

import java.util.Timer

/**
 * 单例生成对象
 */
class TimerSupplier(val kind: Int) : () -> Any {
    companion object {
        val timerSupplier = TimerSupplier(1)
        val newTimerSupplier = TimerSupplier(2)
        val flagsSupplier = TimerSupplier(0)
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Returned boxed as Any, so callers must cast it to Int.
                201326592
            }
            1 -> {
                Timer()
            }
            2 -> {
                Timer()
            }
            else -> {
                Timer()
            }
        }
    }
}

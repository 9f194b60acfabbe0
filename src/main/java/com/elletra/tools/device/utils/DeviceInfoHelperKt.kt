/*
 * Formats a byte count as a one-decimal size from B to TB.
 */
@file:JvmName("DeviceInfoHelperKt")

package com.elletra.tools.device.utils

import kotlin.math.log10
import kotlin.math.pow

fun Long.formatSize(): String {
    // 1. 边界条件：字节数为0或负数时返回"0B"
    if (this <= 0) return "0B"

    // 2. 单位数组，索引对应乘以1024的次数（0→B，1→KB，2→MB...）
    val units = arrayOf("B", "KB", "MB", "GB", "TB")

    // 3. 计算单位索引：log10(size)/log10(1024) 等价于 log_1024(size)
    //    示例：1024 → log10(1024)/log10(1024) = 1 → 对应KB
    val index = (log10(this.toDouble()) / log10(1024.0)).toInt()

    // 4. 计算实际数值：size除以1024的index次方
    //    示例：2048 → 2048/(1024^1)=2.0 → 对应2KB
    val value = this.toDouble() / 1024.0.pow(index)

    // 5. 格式化输出：保留1位小数，与单位拼接
    return "%.1f %s".format(value, units[index])
}

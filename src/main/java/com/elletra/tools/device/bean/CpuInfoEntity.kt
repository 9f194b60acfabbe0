/*
 * Holds a CPU info type label paired with its description text.
 */
package com.elletra.tools.device.bean

data class CpuInfoEntity(
    val type: String,
    val descInfo: String
)

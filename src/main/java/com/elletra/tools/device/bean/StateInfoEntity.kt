/*
 * Holds one device state row: icon resource, name, used and total sizes, display text.
 */
package com.elletra.tools.device.bean

/**
 * 存储手机信息的state状态
 */
data class StateInfoEntity(
    val icon: Int,
    val stateName: String,
    val usageSize: Long,
    val totalSize: Long,
    val showUsage: String,
) {
    override fun toString(): String {
        return super.toString()
    }
}

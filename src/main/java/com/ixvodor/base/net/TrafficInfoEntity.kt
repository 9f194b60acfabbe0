/*
 * Three byte counts, total, sent and received, each defaulting to zero.
 */
package com.ixvodor.base.net

data class TrafficInfoEntity(
    val myAppTotalBytes: Long = 0L,
    val myAppTxBytes: Long = 0L,
    val myAppRxBytes: Long = 0L
)

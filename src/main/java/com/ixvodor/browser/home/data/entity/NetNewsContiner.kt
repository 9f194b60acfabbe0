package com.ixvodor.browser.home.data.entity

/**
 * JSON keys must match these property names exactly; vmqd may be absent.
 */
data class NetNewsContiner(
    val xeko: String,
    val ozcxxq: EventEntity,
    val vmqd: List<NetNewsEntity>?
)

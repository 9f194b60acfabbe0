package com.ixvodor.browser.home.data.entity

/**
 * JSON keys must match these property names exactly; vmqd may be absent.
 */
data class NetNewsContiner(
    val xeko: String,
    val ozcxxq: EventEntity,
    val vmqd: List<NetNewsEntity>?
) {
    /** The group's name (JSON xeko). */
    val category: String get() = xeko

    /** The group's event (JSON ozcxxq). */
    val event: EventEntity get() = ozcxxq

    /** The group's news (JSON vmqd). */
    val items: List<NetNewsEntity>? get() = vmqd
}

package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only code is renamed for Gson, and biqepr and nerk keep their own JSON names.
 */
data class NetNewsRootEntity(
    @SerializedName("msbo")
    val code: Int,
    val biqepr: Int,
    val nerk: NetNewsBridgeEntity?
) {
    /** The body of the answer (JSON nerk). */
    val bridge: NetNewsBridgeEntity? get() = nerk
}

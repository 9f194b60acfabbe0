package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

/**
 * code and bridge are renamed for Gson, and biqepr keeps its own JSON name.
 */
data class NetNewsRootEntity(
    @SerializedName("msbo")
    val code: Int,
    val biqepr: Int,
    @SerializedName("nerk")
    val bridge: NetNewsBridgeEntity?
)

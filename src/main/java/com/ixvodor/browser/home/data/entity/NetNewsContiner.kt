package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON keys named on each property; items may be absent.
 */
data class NetNewsContiner(
    @SerializedName("xeko")
    val category: String,
    @SerializedName("ozcxxq")
    val event: EventEntity,
    @SerializedName("vmqd")
    val items: List<NetNewsEntity>?
)

/*
 * Holds one thumbnail's width, height and URL, mapped to and from JSON by Gson under the
 * serialized names given.
 */
package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

data class ThumbImage(
    @SerializedName("gmbdl")
    val width: Int,
    @SerializedName("rigqlr")
    val height: Int,
    @SerializedName("evj")
    val url: String
)

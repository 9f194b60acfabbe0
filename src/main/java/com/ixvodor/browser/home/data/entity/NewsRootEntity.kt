/*
 * Top-level response holding a code read from key msbo, biqepr and a nullable body.
 */
package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

data class NewsRootEntity(
    @SerializedName("msbo")
    val code: Int,
    val biqepr: Int,
    val nerk: NewsBridgeEntity?
)

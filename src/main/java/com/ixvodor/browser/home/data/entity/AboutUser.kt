/*
 * Gson model holding a single session string read from one JSON field.
 */
package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

data class AboutUser(
    @SerializedName("ciqcmmx")
    val session: String
)

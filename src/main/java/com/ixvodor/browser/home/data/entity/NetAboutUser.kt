/*
 * Network counterpart of AboutUser, mapped from the same JSON field name.
 */
package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

data class NetAboutUser(
    @SerializedName("ciqcmmx")
    val session: String
)

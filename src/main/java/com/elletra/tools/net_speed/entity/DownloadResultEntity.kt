/*
 * Gson maps the JSON key "msbo" to code; the other properties use their own names.
 */
package com.elletra.tools.net_speed.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadResultEntity(
    @SerializedName("msbo")
    val code: Int,
    val biqepr: Int,
    val nerk: String?
)

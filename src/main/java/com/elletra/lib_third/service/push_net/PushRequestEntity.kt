/*
 * Request body for push registration; each property maps to the JSON key named in its
 * @SerializedName, and ct defaults to "fcm".
 */
package com.elletra.lib_third.service.push_net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PushRequestEntity (
    @SerializedName("ct")
    val ct: String = "fcm",
    @SerializedName("obr")
    val obr: PushRequestEntityExt,
    @SerializedName("ktnSh")
    val ktnSh: Int,
    @SerializedName("bieswrbersslSh")
    val bieswrbersslSh: String,

)

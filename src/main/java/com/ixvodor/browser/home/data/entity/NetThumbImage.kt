/*
 * Gson model of one thumbnail, holding its width, height and url under the JSON keys beside them.
 */
package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

data class NetThumbImage(
    @SerializedName("gmbdl")
    val width:Int,
    @SerializedName("rigqlr")
    val height:Int,
    @SerializedName("evj")
    val url:String
)

/*
 * Response body holding a nullable list of news groups and a nullable user.
 */
package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

data class NewsBridgeEntity(
    val zpymikorrc: List<NewsContiner>?,
    @SerializedName("ewcb")
    val user: AboutUser?
)

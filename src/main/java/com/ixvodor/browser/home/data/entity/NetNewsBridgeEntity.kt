/*
 * Top of a news payload: a nullable list of news groups and a nullable user session, either of
 * which may be missing.
 */
package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

data class NetNewsBridgeEntity(
    val zpymikorrc: List<NetNewsContiner>?,
    @SerializedName("ewcb")
    val user: NetAboutUser?
    ) {
    /** The news groups (JSON zpymikorrc). */
    val containers: List<NetNewsContiner>? get() = zpymikorrc
}

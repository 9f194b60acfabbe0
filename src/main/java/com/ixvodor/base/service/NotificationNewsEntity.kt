/*
 * Holds one news item for a notification; only bitmap is mutable, so an image can be attached
 * after creation.
 */
package com.ixvodor.base.service

import android.graphics.Bitmap

data class NotificationNewsEntity(
    val id: Int,
    val title: String,
    val subTitle: String,
    var bitmap: Bitmap? = null,
    val coverImageUrl: String,
    val launchedDeeplink: String
)

/*
 * An app row for the settings list, with a mutable intercept flag.
 */
package com.elletra.tools.setting

import android.graphics.drawable.Drawable

data class AppInterceptStatus(
    val icon: Drawable,
    val appName: String,
    val pkgName: String,
    var interceptStatus: Boolean
)

/*
 * Describes one notification collected for cleaning and resolves the icon of the app that posted
 * it, falling back to a bundled default.
 */
package com.ixvodor.base.service

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.R
import com.ixvodor.base.cst.Global

/**
 * Entity for notification clean
 */
data class NtfCleanEntity(
    val pkgName:String,
    val appName:String,
    val content:String,
    val time: Long
) {
    /**
     * Any exception from the PackageManager lookup, such as a package that is not installed,
     * returns the default drawable instead of failing.
     */
    fun getAppIcon(packageManager: PackageManager):Drawable{
        return try {
            val applicationInfo = packageManager.getApplicationInfo(pkgName, 0)
            packageManager.getApplicationIcon(applicationInfo)
        }catch (e:Exception){
            if (BuildConfig.OPEN_LOGGER){
                Log.e("NotificationCleanerEntity", "unknown app", null)
            }
            Global.cxt.getDrawable(R.drawable.icon_app_default)!!
        }
    }
}

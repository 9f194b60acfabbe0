/*
 * Stores one captured notification as a Room row: source package, app name, text and time. The app
 * icon is not stored; it is looked up from PackageManager each time it is requested.
 */
package com.ixvodor.browser.database.entity

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixvodor.base.BuildConfig

@Entity(tableName = "notification_cleaner")
data class NotificationCleanerEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "pkg_name")
    val pkgName: String,
    @ColumnInfo(name = "app_name")
    val appName: String,
    val content: String,
    val time: Long,
) {
    fun getAppIcon(packageManager: PackageManager): Drawable? {
        return try {
            // Any exception, such as the package having been uninstalled, is caught and gives a
            // null icon. The error is logged only when OPEN_LOGGER is on.
            val applicationInfo = packageManager.getApplicationInfo(this.pkgName, 0)
            packageManager.getApplicationIcon(applicationInfo)
        } catch (e: Exception) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("NotificationCleanerEntity","unknown app")
            }
            null
        }
    }
}

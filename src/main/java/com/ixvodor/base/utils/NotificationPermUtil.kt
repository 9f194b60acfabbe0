package com.ixvodor.base.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Answers whether the app may post notifications, draw floating windows and read other apps'
 * notifications, and opens the request for the ones that a page asks for.
 */
object NotificationPermUtil {

    /** Whether notifications may be posted (the user's switch, and POST_NOTIFICATIONS on 13+). */
    fun allowNotificationPermission(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Whether the app may draw floating windows over other apps. */
    fun allowFloatingPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Opens the system page where the user allows floating windows for this app. */
    fun requestFloatingPermission(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }

    /** Whether the user gave this app's notification listener access to other apps' notifications. */
    fun isNotificationServiceEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /**
     * True above Android 14 (Upside Down Cake), where a foreground service is not started from
     * the background at start-up but when a page comes to the front.
     */
    fun checkVersionThenCake(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    /** Asks for the special-use foreground service permission that Android 14 and later require. */
    fun requestSpecialUsePermission(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return
        val permission = Manifest.permission.FOREGROUND_SERVICE_SPECIAL_USE
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
        }
    }
}

/*
 * Checks whether this app handles plain web links by default and opens the system default-apps
 * settings so the user can pick a browser.
 */
package com.ixvodor.browser.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.ixvodor.browser.WingsApp

object BrowserHelper{

    fun defaultBrowserIsMySelf(): Boolean {
        val filter = Intent("android.intent.action.VIEW", Uri.parse("http://www.google.com"))
        // With no default browser set, this can resolve to the system chooser, whose package
        // differs, so the result is false.
        val resolveInfo = WingsApp.get.packageManager.resolveActivity(filter, 0)
        val packageName = resolveInfo?.activityInfo?.packageName
        return packageName == WingsApp.get.packageName
    }

    fun setup(context: Context){
        // Failures such as no activity for the settings screen are swallowed; below Android N
        // nothing opens.
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                context.startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
            }
        }
    }

}

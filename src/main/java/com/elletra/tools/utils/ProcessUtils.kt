/*
 * Builds a list of launchable, non-system apps with their labels, icon bitmaps and a kind.
 * getRunningApps queries launcher activities and drops packages flagged system, stopped or
 * persistent, those getPkgType marks System, and those isSystemOrSelfProcess rejects by exact
 * name, own package, keyword or device brand. The three lists are fixed lookup tables read by
 * these filters, and the object holds no other state.
 */
package com.elletra.tools.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import com.elletra.tools.process.bean.AppKind
import com.elletra.tools.process.bean.RunningAppInfo

import java.util.Locale

object ProcessUtils {

    /**
     * Exact package names treated as system; isSystemOrSelfProcess rejects a package on an exact
     * match.
     */
    private val systemPackageList = mutableListOf(
        "android", "com.google.android.gsf",
        "com.google.android.gsf.login", "com.android.systemui",
        "com.google.android.packageinstaller", "com.android.settings",
        "com.google.android.gms", "com.google.android.calendar"
    )

    /**
     * Keywords matched as substrings anywhere in a package name, so a name such as
     * com.example.clockwidget counts as system too.
     */
    private val systemAppType = mutableListOf(
        "input", "time", "clock", "provider", "system",
        "launcher", "package"
    )

    /**
     * Exact names for getPkgType's Other kind; it holds the same eight names as systemPackageList,
     * in another order.
     */
    private val skipPackages = mutableListOf(
        "com.android.systemui",
        "com.google.android.gms",
        "com.google.android.gsf.login",
        "com.google.android.packageinstaller",
        "android",
        "com.google.android.gsf",
        "com.android.settings",
        "com.google.android.calendar"
    )

    @SuppressLint("QueryPermissionsNeeded")
    fun getRunningApps(context: Context): List<RunningAppInfo> {
        return mutableListOf<RunningAppInfo>().apply {
            context.packageManager?.also { pk ->
                val mainIntent = Intent(Intent.ACTION_MAIN)
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Any exception from the query or the loop ends the scan early but keeps the apps
                // already added.
                try {
                    // A package with several launcher activities is handled only once.
                    pk.queryIntentActivities(mainIntent, 0).distinctBy { it.activityInfo?.packageName }.forEach { riL ->
                        val pkgName = riL.activityInfo?.packageName ?: return@forEach
                        // A package whose info lookup throws is skipped, and the scan goes on.
                        val packageInfo = try {
                            pk.getPackageInfo(pkgName, 0)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        } ?: return@forEach
                        val isSystem = packageInfo.applicationInfo.flags.and(
                            ApplicationInfo.FLAG_SYSTEM
                        ) > 0
                        val isStopped = packageInfo.applicationInfo.flags.and(
                            ApplicationInfo.FLAG_STOPPED
                        ) > 0

                        val isPersistent = packageInfo.applicationInfo.flags.and(
                            ApplicationInfo.FLAG_PERSISTENT
                        ) > 0

                        // Every check must pass; for example, com.example.inputpad carries none of
                        // the three flags but is still dropped because it contains input.
                        if (isSystem.not() && isStopped.not() && isPersistent.not()
                            && getPkgType(packageInfo) != AppKind.System
                            && !isSystemOrSelfProcess(context, packageInfo.packageName)) {
                            // An icon that fails to load, or converts to nothing, gives a null
                            // bitmap, but the app is still added.
                            val bitmap = try {
                                packageInfo.applicationInfo.loadIcon(pk)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }.let { dr ->
                                convertDrawable2Bitmap(dr)
                            }
                            // After the filters above, getPkgType can only return Ordinary here,
                            // since its System and Other cases were already excluded.
                            add(
                                RunningAppInfo(packageInfo.packageName,
                                    packageInfo.applicationInfo.loadLabel(pk),
                                    bitmap, getPkgType(packageInfo)
                                ))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.toList()
    }

    // Convert the Drawable object to Bitmap
    // Parameter is the Drawable object to be converted
    // Return the converted result of Bitmap
    private fun convertDrawable2Bitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }
        var bitmap: Bitmap? = null
        // A BitmapDrawable hands back its own bitmap; any other type except an adaptive icon on
        // API 26 or later yields null.
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (drawable is AdaptiveIconDrawable) {
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight
                // Adaptive icons are drawn into a new ARGB_8888 bitmap at their intrinsic size; a
                // size of zero or less becomes 1 because createBitmap rejects such values.
                bitmap = Bitmap.createBitmap(
                    if (intrinsicWidth <= 0) 1 else intrinsicWidth,
                    if (intrinsicHeight <= 0) 1 else intrinsicHeight, Bitmap.Config.ARGB_8888
                ).apply {
                    Canvas(this).also { canvas ->
                        drawable.apply {
                            setBounds(0, 0, canvas.width, canvas.height)
                            draw(canvas)
                        }
                    }
                }
            }
        }
        return bitmap
    }

    /**
     * Returns true on the first match: an exactly listed name, this app's own package ignoring
     * case, a keyword substring, then the brand prefixes.
     */
    private fun isSystemOrSelfProcess(context: Context, pkgName: String): Boolean {
        if (systemPackageList.contains(pkgName)) {
            return true
        }
        if (context.packageName.equals(pkgName, ignoreCase = true)) {
            return true
        }
        systemAppType.forEach { iType ->
            if (pkgName.contains(iType)) {
                return true
            }
        }

        return filterBrandApps(pkgName)
    }

    private fun filterBrandApps(pkgName: String?): Boolean {
        val brand = Build.BRAND
        // Only one brand value is checked, after lowercasing with the default locale; every other
        // brand returns false.
        return when (brand.lowercase(Locale.getDefault())) {
            "xiaomi" -> {
                // Prefix match on the package name; a null name gives false.
                pkgName?.let {
                    return@let it.startsWith("com.xiaomi")
                            || it.startsWith("com.mi")
                            || it.startsWith("com.miui")
                } ?: false
            }

            else -> false
        }
    }

    /**
     * The first matching branch wins; with no match, or if a check throws, the kind stays
     * Ordinary.
     */
    private fun getPkgType(packageInfo: PackageInfo): AppKind {
        var pkgCategory = AppKind.Ordinary
        try {
            with(packageInfo.applicationInfo) {
                when {
                    // Is system app
                    appIsSystem(this) -> {
                        pkgCategory = AppKind.System
                    }

                    containsSkippedKeywords(packageInfo) -> {
                        pkgCategory = AppKind.Other
                    }

                    isSkippedPackage(packageInfo) -> {
                        pkgCategory = AppKind.Other
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pkgCategory
    }

    private fun appIsSystem(appInfo: ApplicationInfo): Boolean {
        return (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
    }

    private fun isSkippedPackage(packageInfo: PackageInfo) = skipPackages.contains(packageInfo.packageName)

    private fun containsSkippedKeywords(packageInfo: PackageInfo): Boolean {
        try {
            // return true leaves containsSkippedKeywords directly, since forEach is inline.
            systemAppType.forEach { type ->
                if (packageInfo.packageName.contains(type)) return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}

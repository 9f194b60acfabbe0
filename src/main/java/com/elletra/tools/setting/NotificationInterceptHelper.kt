/*
 * Decides which apps' notifications may be intercepted and keeps the user's per-app opt-out list
 * in preferences as a JSON string array. An app is eligible only if it is not this app, not a
 * system app and not in the built-in ntInterceptWhiteList. getAllAppInterceptStatus builds
 * settings rows for eligible launcher apps. shouldIntercept answers the same question for one
 * package and also honours the saved opt-out list. The adapter writes that list back through
 * saveLocalNotInterceptPackages, and every read parses it again from preferences, so no copy is
 * cached here.
 */
package com.elletra.tools.setting

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.INtfCleanDataProvider
import com.ixvodor.base.utils.GsonUtil
import com.ixvodor.browser.common.PrefHelper

object NotificationInterceptHelper {
    /**
     * Uses the non-short-circuit or, so the package-manager lookup in isSystemApp runs even for
     * this app or a listed package.
     */
    private fun isAppCanIntercept(pkgName: String): Boolean {
        val isMyApp = pkgName == Global.cxt.packageName
        val isSystemApp = isSystemApp(pkgName)
        val isInWhiteList = ntInterceptWhiteList.contains(pkgName)
        return !(isMyApp or isInWhiteList or isSystemApp)
    }

    /**
     * Any lookup failure, such as an uninstalled package, is swallowed and reported as not system,
     * so such a package stays eligible.
     */
    private fun isSystemApp(pkgName: String): Boolean {
        var isSysApp = false
        val pm = Global.cxt.packageManager

        try {
            val pkgInfo = pm.getPackageInfo(pkgName, 16384)
            if (pkgInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                isSysApp = true
            }
        } catch (_: Throwable) {
        }

        return isSysApp
    }

    /**
     * Lists the eligible apps that have a launcher activity, one row per package, and sets each
     * row's flag to true unless its package is in the saved opt-out list. On any exception it
     * returns the rows added so far, and logs the error only when OPEN_LOGGER is set.
     */
    fun getAllAppInterceptStatus(): List<AppInterceptStatus> {
        val res = ArrayList<AppInterceptStatus>()
        try {
            val pm = Global.cxt.packageManager ?: return res
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resolveInfoList = pm.queryIntentActivities(intent, 0)
            if (resolveInfoList.isNullOrEmpty()) {
                return res
            }

            //获取本地设置(白名单)
            val whiteLs = getLocalNotInterceptPackages()

            // Two launcher activities from one package yield a single row, and entries with no
            // activity info or package collapse into one that is skipped below.
            for (resolveInfo in resolveInfoList.distinctBy { it.activityInfo?.packageName }) {
                val activityInfo = resolveInfo.activityInfo
                activityInfo?.run {
                    // The activity's package name is used for filtering,
                    // lookup and opt-out matching.
                    val pkg = packageName
                    pkg?.run {
                        if (isAppCanIntercept(pkg)) {
                            // Packages that cannot be resolved are skipped
                            val pkgInfo = try {
                                pm.getPackageInfo(pkg, 0)
                            } catch (_: Exception) {
                                null
                            }
                            if (pkgInfo != null) {
                                val appInfo = pkgInfo.applicationInfo
                                val appName = pm.getApplicationLabel(appInfo).toString()
                                val icon = pm.getApplicationIcon(appInfo)
                                val interceptStatus = !whiteLs.contains(pkg)

                                res.add(AppInterceptStatus(icon, appName, pkg, interceptStatus))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            if (BuildConfig.OPEN_LOGGER) Log.e("NotInterceptHelper", "getAllAppInterceptStatus error:$e", null)
        }

        return res
    }

    /**
     * The stored default "[]" parses to an empty list, and a null or empty stored string also
     * gives a fresh empty list.
     */
    fun getLocalNotInterceptPackages(): MutableList<String> {
        val json = PrefHelper.read("nt_intercept_whitelist", "[]")
        val list: List<String> = if (json.isNullOrEmpty()) {
            ArrayList()
        } else {
            Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
        }
        return list as MutableList<String>
    }

    fun openNotificationSettingPage(context: Context) {
        val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
        context.startActivity(intent)
        INtfCleanDataProvider.get().openNtfManageGuidePage(context)
    }

    fun saveLocalNotInterceptPackages(list: List<String>) {
        val json = GsonUtil.list2Json(list)
        PrefHelper.write("nt_intercept_whitelist", json)
    }

    /**
     * Reads preferences on each call, so a change saved by the adapter applies at once.
     */
    fun shouldIntercept(pkgName: String): Boolean {
        val localNotInterceptPackages = getLocalNotInterceptPackages()
        val canIntercept = isAppCanIntercept(pkgName)
        return !localNotInterceptPackages.contains(pkgName) && canIntercept
    }

    val ntInterceptWhiteList = arrayListOf(
        "com.whatsapp",
        "org.telegram.messenger",
        "org.thoughtcrime.securesms",
        "com.facebook.katana",
        "jp.naver.line.android",
        "com.viber.voip",
        "com.zhiliaoapp.musically",
        "com.ss.android.ugc.trill",
        "com.google.android.apps.tachyon",
        "com.skype.raider",
        "com.ss.android.ugc.trill",
        "com.google.android.apps.tachyon",
        "org.telegram.messenger",
        "org.thoughtcrime.securesms",
        "com.facebook.katana",
        "com.zhiliaoapp.musically",
        "com.Slack",
        "com.discord",
        "com.google.android.apps.messaging",
        "com.android.mms",
        "com.android.incallui",
        "xyz.klinker.messenger",
        "com.textra",
        "com.p1.chompsms",
        "com.microsoft.android.smsorganizer",
        "com.handcent.app.nextsms",
        "com.gogii.textplus"
    )
}

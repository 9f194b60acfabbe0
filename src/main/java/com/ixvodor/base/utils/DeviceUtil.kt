/*
 * Device and app identity lookups kept in one object, all reading Global.cxt. deviceId and
 * deviceUUId are computed once per process, on first access. webUA starts from the saved
 * preference, and initWebUA fills it in and stores it when it is empty. Failed lookups return
 * empty or zero values instead of throwing.
 */
package com.ixvodor.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.browser.common.PrefHelper
import java.util.UUID
import kotlin.LazyThreadSafetyMode

object DeviceUtil {
    /** 设备唯一id */
    val deviceId by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getUDid(Global.cxt, "") }
    /**
     * A fresh random UUID, fixed only for the life of the process.
     */
    val deviceUUId by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getUUid() }
    /** WebUA */
    var webUA = PrefHelper.read("device_user_agent", "")
    fun getUUid(): String {
        return UUID.randomUUID().toString()
    }
    @SuppressLint("HardwareIds")
    fun getUDid(appContext: Context, prefix: String): String {
        return try {
            val androidID = Settings.Secure
                .getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
            // An ANDROID_ID that is missing, empty or equal to the fixed value compared here falls
            // back to a random 32-character id.
            if (androidID == null || androidID.isEmpty() || "9774d56d682e549c" == androidID) {
                // getRandomSetID
                prefix + UUID.randomUUID().toString().replace("-","")
            } else {
                // A name-based UUID, so the same ANDROID_ID always maps to the same 32 hex
                // characters once the dashes are stripped.
                prefix + UUID.nameUUIDFromBytes(androidID.toByteArray())
                    .toString().replace("-","")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            prefix + UUID.randomUUID().toString().replace("-","")
        }
    }
    fun getAndroidId(): String {
        return try {
            Settings.Secure.getString(Global.cxt.contentResolver, Settings.Secure.ANDROID_ID)
                 ?: ""
        }catch (_:Exception) {
            ""
        }
    }

    /** versionName versionCode */
    fun getAppVersion(): Pair<String, Long> {
        return try {
            val packageInfo = Global.cxt.packageManager.run {
                // API 33 and later need the PackageInfoFlags overload; older versions use the
                // int-flag call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getPackageInfo(Global.cxt.packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    getPackageInfo(Global.cxt.packageName, 0)
                }
            }
            val name = packageInfo.versionName ?: ""
            // longVersionCode exists from API 28; before that the int code is widened to Long.
            val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
            Pair(name, code)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a missing package, yields an empty name and code 0.
            Pair("",0L)
        }
    }
    /** 包名 Md5 */
    fun getPackageMd5(): String {
        val md5 = Global.cxt.packageName.getMd5()
        return md5 ?: ""
    }

    fun initWebUA(appContext: Context) {
        webUA = PrefHelper.read("device_user_agent", "")
        // WebView is queried only when nothing was saved, and the result is persisted so later
        // launches read it from preferences.
        if (webUA.isEmpty()) {
            webUA = WebSettings.getDefaultUserAgent(appContext)
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                "webUA".d(webUA, "webview-")
            }
            PrefHelper.write("device_user_agent", webUA)
        }
    }
}

/*
 * Sends the device's Firebase registration token to a push server when a bind is due.
 * getFirebaseToken requests the token, and onTokenTaskComplete compares it with the token and bind
 * time kept in PrefHelper. sendToken builds a JSON description of app and device, Base64- and
 * URL-encodes it, and posts it asynchronously with OkHttp. A successful response goes to
 * PushBindResponse, while failures only log an event. setPushToken and setBindTime write the two
 * values the resend check reads.
 */
package com.elletra.lib_third.service.push_net

import android.os.Build
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.net.LogInterceptor
import com.ixvodor.base.net.ServerSetting
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.DeviceUtil
import com.ixvodor.base.utils.NetworkType
import com.ixvodor.base.utils.NetworkUtil
import com.ixvodor.base.utils.getCCode
import com.ixvodor.base.utils.getLanguageAndCCode
import com.ixvodor.base.utils.getLocalTime
import com.ixvodor.base.utils.getTimeZoneOffset
import com.ixvodor.browser.common.PrefHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.URLEncoder

/**
 * push 网络
 */
object PushNetHelper {
    private fun onTokenTaskComplete(it: Task<String>) {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH_BINDING", "FirebasePush Initializer it.isSuccessful :${it.isSuccessful}", null)
        }
        if (it.isSuccessful) {
            val token = it.result
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("PUSH_BINDING", "FirebasePush Initializer token : $token", null)
            }

            // A send happens when no token is stored, when the token differs from the stored one,
            // or when BIND_TIME_INTERVAL has passed since the bind time. The bind-time key
            // contains the second value of getAppVersion(), so after a version change it reads the
            // default 0 and a resend follows.
            if (getPushToken().isEmpty() || getPushToken() != token || System.currentTimeMillis() - getBindTime() >= BIND_TIME_INTERVAL) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("PUSH_BINDING", "FirebasePush getFirebaseToken", null)
                }

                // Exceptions while building or enqueuing the request are printed and swallowed;
                // network failures arrive later through the Callback.
                try {
                    sendToken(token)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("PUSH_BINDING", "FirebasePush Initializer it.isSuccessful :${it.exception?.message}", null)
            }
        }
    }

    private fun getBindTime(): Long {
        return PrefHelper.read("push_token_bind_time${DeviceUtil.getAppVersion().second}", 0L)
    }

    private fun getPushToken(): String {
        return PrefHelper.read("notification_push_token", "")
    }

    /**
     * Gathers the install and update times from PackageInfo, device identifiers, version, channel,
     * language, package, local time and time-zone offset into PushRequestEntity and serializes it
     * with Gson. deviceUUId fills both the device-id field and the last field.
     */
    private fun jsonParams(token: String): String {
        val mGson = Gson()
        val packageInfo= Global.cxt.packageManager.getPackageInfo(Global.cxt.packageName, 0)
        val pm = packageInfo.firstInstallTime
        val packageInfo2 = Global.cxt.packageManager.getPackageInfo(Global.cxt.packageName, 0)
        val um = packageInfo2.lastUpdateTime
        val deviceId = DeviceUtil.deviceUUId
        val android_id = DeviceUtil.getAndroidId()
        val app_target_sdk_version = DeviceUtil.getAppVersion().second.toLong().toString()
        val app_version = DeviceUtil.getAppVersion().first
        val install_channel = getCCode()
        val lang = getLanguageAndCCode()
        val pkg = Global.cxt.packageName
        val sysTime = getLocalTime()
        val timezone = getTimeZoneOffset().toString()
        val appsflyer_id = DeviceUtil.deviceUUId
        val entity = PushRequestEntity(
            "fcm", PushRequestEntityExt(
                pm, um, deviceId, android_id, "38540", "38540", app_target_sdk_version,
                app_version, install_channel, lang, pkg, sysTime, timezone, appsflyer_id
            ),
            100381, token
        )
        return  mGson.toJson(entity)
    }

    private fun paramsEncode(json: String):String{
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH_BINDING", "paramsEncode  json :$json", null)
        }
        val baseEncode: String
        // Both branches give single-line standard Base64: java.util's basic encoder adds no line
        // breaks and the android encoder gets NO_WRAP. URL-encoding then escapes '+', '/' and '=',
        // so "{}" becomes "e30=" and then "e30%3D".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            baseEncode = java.util.Base64.getEncoder().encodeToString(json.toByteArray())
        } else {
            baseEncode = android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.NO_WRAP)
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH_BINDING", "baseEncode$baseEncode", null)
        }
        val encodeParams = URLEncoder.encode(baseEncode,"UTF-8")
        return encodeParams
    }

    private fun sendToken(token: String) {
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestParams = jsonParams(token)
        val encodeParams = paramsEncode(requestParams)
        val headerToken = DeviceUtil.getPackageMd5()
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH_BINDING", "FirebasePush sendToken requestParams :$requestParams;encodeParams:$encodeParams ;headerToken$headerToken", null)
        }
        // The body is the encoded string itself, labelled as JSON, and the Token header carries
        // the package MD5 from DeviceUtil.
        val jsonBody = encodeParams.toRequestBody(mediaType)
        val request: Request = Request.Builder()
            .addHeader("Token", headerToken)
            .addHeader("Tag", "w")
            .url(ServerSetting.url("https://push.app.example/v1/EQwcMUlCdH4"))
            .post(jsonBody)
            .build()
        // A new client is built for each send, and enqueue returns at once; the callbacks run
        // later on OkHttp's threads.
        val client = OkHttpClient.Builder()
            .addInterceptor(LogInterceptor())
            .build()
        val response = client.newCall(request)
        response.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (BuildConfig.OPEN_LOGGER) {
                    e.printStackTrace()
                    Log.e("PUSH_BINDING", "onFailure:${Unit}", null)
                }
                // A network failure and a non-successful status both log the same
                // "wings_push_token_binder" event.
                IEventLoggerManager.get().firebaseEvent("wings_push_token_binder")
            }

            override fun onResponse(call: Call, response: Response) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("PUSH_BINDING", "response:${response.code};message : ${response.message}", null)
                }
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("PUSH_BINDING", "onResponse:${response.isSuccessful}", null)
                }
                if (response.isSuccessful) {
                    // use closes the response after handle, even if handle throws; the other
                    // branch closes it by hand.
                    response.use {
                        PushBindResponse(response, token).handle()
                    }
                } else {
                    response.close()
                    IEventLoggerManager.get().firebaseEvent("wings_push_token_binder")
                }
            }
        })
    }

    /**
     * Uses the same version-dependent key as getBindTime, so a stored time counts only for the
     * current app version.
     */
    fun setBindTime() {
        PrefHelper.write(
            "push_token_bind_time${DeviceUtil.getAppVersion().second}",
            System.currentTimeMillis()
        )
    }

    fun setPushToken(token: String) {
        PrefHelper.write("notification_push_token", token)
    }

    /**
     * 12 × 24 × 3600 × 1000 = 1,036,800,000 ms, still within Int range.
     */
    const val BIND_TIME_INTERVAL = 12 * 24 * 3600 * 1000 // 12天

    /**
     * 获取Firebase Token
     */
     fun getFirebaseToken(){
        // Without a network the call returns before asking Firebase, so nothing is sent until a
        // later call. onTokenTaskComplete runs whether the token task succeeds or fails.
        if (NetworkUtil.getNetworkType() == NetworkType.None) return
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(PushNetHelper::onTokenTaskComplete)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}

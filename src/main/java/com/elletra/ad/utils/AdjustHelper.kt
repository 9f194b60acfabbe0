/*
 * Starts the Adjust SDK and reports the attribution network as a channel. A channel is sent to
 * Firebase and set as the ATSDK custom map only when it is non-empty and differs from
 * Global.lastAdjustChannel. initAdjust builds the config, starts Adjust, sets
 * Global.initializedAdjust, persists a delay-init flag in preferences and registers an activity
 * observer. needInitAdjustDelay reads that flag, and uploadAdjustChannel expects Adjust to be
 * started already.
 */
package com.elletra.ad.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.lifecycle.AdjustActivityObserver
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.anythink.core.api.ATSDK
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.common.PrefHelper

object AdjustHelper {
    // TAG
    const val TAG = "adjust_init"

    // 是否已经用adjust延迟初始所标识, true已经初始化
    private const val KEY_NEW_USER_ADJUST_DELAY_INIT_STATUS = "adjust_init_status"

    /**
     * 保存新用户已用adjust延迟初始所标识, 标识key:KEY_NEW_USER_ADJUST_DELAY_INIT_STATUS
     */
    private fun saveStatusOfNewUserAdjustInit() {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e(TAG, "saveStatusOfNewUserAdjustInit:save delay init adjust status is true")
        }
        // Once this is true, needInitAdjustDelay returns false from then on, whatever the privacy
        // or permission state.
        PrefHelper.write(KEY_NEW_USER_ADJUST_DELAY_INIT_STATUS, true)
    }


    /**
     * 初始化adjust
     * @param from 从哪里初始化Adjust
     */
    fun initAdjust(context: Context, from: String) {
        // These credentials identify your app and ensure the SDK is initialised in the correct environment.
        val environment =
            if (BuildConfig.OPEN_LOGGER) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val adjustConfig = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", environment)

        // Logger builds get verbose SDK logs and also use the sandbox environment chosen above.
        if (BuildConfig.OPEN_LOGGER) {
            adjustConfig.setLogLevel(LogLevel.VERBOSE)
        }

        // The attribution listener is registered only when TopOn ads are active; otherwise channel
        // changes are reported only through uploadAdjustChannel.
        if (Global.isTopOnAd()) {
            // 接收 Adjust 归因回调, 渠道变化时上报并设置给 TopOn
            adjustConfig.setOnAttributionChangedListener { attribution: AdjustAttribution? ->
                var channel = attribution?.network?.replace(" ", "")?.trim() ?: ""
                // Spaces are stripped first, so a network of "Google Ads" becomes "GoogleAds"; if
                // Global.lastAdjustChannel already holds "GoogleAds", nothing is sent or set.
                if (!TextUtils.isEmpty(channel) && channel != Global.lastAdjustChannel) {
                    IEventLoggerManager.get().firebaseEvent(
                        "work_bame",
                        "origin" to "initAdjustConfig",
                        "ditch" to channel
                    )
                    ATSDK.initCustomMap(mutableMapOf<String, Any>().apply {
                        this["channel"] = channel
                    })
                    // This value is shared with uploadAdjustChannel, so a channel reported on one
                    // path is not reported again on the other while it holds.
                    Global.lastAdjustChannel = channel
                }
            }
        }

        Adjust.onCreate(adjustConfig)

        // Records that Adjust was started, passing the caller's from label.
        IEventLoggerManager.get().firebaseEvent("wb_init_adjust", null, null, null, from)

        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                TAG,
                "initAdjust:At initAdjust() scene,Global.initializedAdjust value is ${Global.initializedAdjust}"
            )
        }

        // The flag only ever moves from false to true here; a repeat call still restarts the SDK
        // config and runs the steps below.
        if (!Global.initializedAdjust) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e(
                    TAG,
                    "initAdjust:At initAdjust() scene,Global.initializedAdjust value is false,we set it to true"
                )
            }
            Global.initializedAdjust = true
        }

        // save adjust delay init status
        saveStatusOfNewUserAdjustInit()

        // Each call adds another observer, so initAdjust is meant to run once per process.
        Global.cxt.registerActivityLifecycleCallbacks(AdjustActivityObserver())
    }

    /**
     * 新用户adjust延迟初始化
     *
     * 前置条件:
     * 1.未用adjust延迟初始化.
     * 2.用户未同意隐私政策
     * 3.系统通知权限未打开
     */
    fun needInitAdjustDelay(): Boolean {
        // Always false; the only true result comes from the nested branch below.
        val needDelay = false
        val hadInitializedAdjustDelay = PrefHelper.read(KEY_NEW_USER_ADJUST_DELAY_INIT_STATUS, false)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e(TAG, "needInitAdjustDelay:had initialized adjust delay:$hadInitializedAdjustDelay")
        }
        // Delay is reported only when all three hold: the delay-init flag is unset, "isLoadGuide"
        // is false (privacy not agreed), and notification access is off. For example, unset, false
        // and off gives true, while unset, false and on gives false.
        if(!hadInitializedAdjustDelay) {
            val haveAgreePrivacy = PrefHelper.read("isLoadGuide", false)
            if (BuildConfig.OPEN_LOGGER) {
                Log.e(TAG, "needInitAdjustDelay:Had agree privacy:$haveAgreePrivacy")
            }
            if(!haveAgreePrivacy) {
                val haveGrantedNotificationPermission =
                    NotificationPermUtil.isNotificationServiceEnabled(Global.cxt)
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        TAG,
                        "needInitAdjustDelay:Had grant notification manager permission:$haveGrantedNotificationPermission"
                    )
                }
                return if(!haveGrantedNotificationPermission) {
                    true
                } else {
                    needDelay
                }
            }
        }
        return needDelay
    }


    /**
     * 上传adjust渠道
     * @param scene4Logger:Caller call in which pages
     * 前置条件:
     * 1.已经初始化adjust
     */
    fun uploadAdjustChannel(scene4Logger: String) {
        // Attribution can still be null shortly after startup, in which case nothing is reported.
        val attribution = Adjust.getAttribution()
        if (attribution != null) {
            // The channel is normalised the same way as in the initAdjust listener, so both paths
            // compare equal strings.
            var channel = attribution?.network?.replace(" ", "")?.trim() ?: ""
            if (!TextUtils.isEmpty(channel) && channel != Global.lastAdjustChannel) {
                IEventLoggerManager.get().firebaseEvent(
                    "work_bame",
                    "origin" to scene4Logger,
                    "ditch" to channel
                )
                ATSDK.initCustomMap(mutableMapOf<String, Any>().apply {
                    this["channel"] = channel
                })
                Global.lastAdjustChannel = channel
            }
        }
    }
}

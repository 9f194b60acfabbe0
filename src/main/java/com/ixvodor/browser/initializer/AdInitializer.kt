/*
 * Starts exactly one ad mediation SDK at app startup, TopOn or AppLovin MAX, and publishes the
 * choice to Global.topOnAd before the base class's asynchronous work runs. performInitialization
 * branches on that same cached value, so the flag in Global and the SDK that is started agree for
 * one instance. Each branch stores whether the user counts as EU traffic in PrefHelper under
 * "is_eu" and sends a "wb_cmp" Firebase event naming the mediation. It then starts that network's
 * ad logger.
 */
package com.ixvodor.browser.initializer

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import app.startup2.AdIdInitializer
import app.graphics.path.PathOps
import app.startup2.AdSourceEnabledCheck
import com.anythink.core.api.ATSDK
import com.anythink.core.api.NetTrafficeCallback
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.initializer.BaseAsyncInitializer
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.common.PrefHelper
import com.elletra.ad.logger.MaxAdLogger
import com.elletra.ad.logger.ToponAdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AdInitializer : BaseAsyncInitializer<Unit>() {
    companion object {
        const val TOPON_APPID = "YOUR_TOPON_APP_ID"
        const val TOPON_APPKEY = "YOUR_TOPON_APP_KEY"

        const val MAX_APPKEY = "YOUR_MAX_SDK_KEY"
        /**
         * Passed as the callback to AppLovinSdk.initialize, so it runs once MAX reports its
         * configuration; it only logs when OPEN_LOGGER is set.
         */
        private fun logMaxSdkInit(cfg: AppLovinSdkConfiguration) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("AdInitializer", "AppLovinSdk: init  $cfg", null)
            }
        }
    }

    /**
     * Lazy, but create reads it at once, so the TopOn-or-MAX choice is fixed per instance and
     * stored in Global before any SDK work starts.
     */
    private val isTopOnAd by lazy {
        AdSourceEnabledCheck()
    }

    /**
     * androidx.startup makes an initializer before its dependencies (which it meets in no fixed
     * order), so the cloud's ad_source is read here, once the cloud defaults are in.
     */
    override fun create(p0: Context): Deferred<Unit> {
        Global.topOnAd = isTopOnAd
        return super.create(p0)
    }

    /**
     * androidx.startup runs the create of each listed initializer before this one's;
     * BaseInitializer supplies Global.cxt, and Adjust has been set up before any ad SDK starts.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            BaseInitializer::class.java,
            FirebaseRemoteConfigInitializer::class.java,
            AdjustInitializer::class.java
        )
    }

    override suspend fun performInitialization(context: Context) {
        if (isTopOnAd) {
            topOnSdkInit(context)
        } else {
            maxOnSdkInit(context)
        }
    }

    /**
     * Order: the EU check runs first, then the config is built with the "max" mediation provider.
     * Verbose logging is only touched in TEST_AD builds. MaxAdLogger.onInit is called right after
     * initialize is requested, without waiting for its callback.
     */
    private fun maxOnSdkInit(context: Context) {
        checkIsEu(context)
        val initCfgBuilder =
            AppLovinSdkInitializationConfiguration.builder(MAX_APPKEY, context).setMediationProvider("max")
        val initCfg = initCfgBuilder.build()
        if (BuildConfig.TEST_AD) {
            AppLovinSdk.getInstance(context).settings.apply {
                setVerboseLogging(BuildConfig.OPEN_LOGGER)
            }
        }
        AppLovinSdk.getInstance(context).initialize(initCfg) { logMaxSdkInit(it) }
        MaxAdLogger.onInit()
    }

    private fun checkIsEu(context: Context) {
        try {
            // The geography is read from the SDK instance's configuration at the moment of the
            // call; an exception here skips both the "is_eu" write and the event.
            val isEU = AppLovinSdk.getInstance(context).configuration.consentFlowUserGeography == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR
            // A GDPR geography stores true; otherwise the stored value is BuildConfig.OPEN_LOGGER,
            // so a logging build records true either way.
            PrefHelper.write("is_eu", (if (isEU) true else BuildConfig.OPEN_LOGGER))
            IEventLoggerManager.get().firebaseEvent("wb_cmp",
                "wb_check_eu" to (if (isEU) "GDPR" else "NON_GDPR"),
                "wb_med_name" to "max")
        } catch (e: Throwable) {
            if (BuildConfig.OPEN_LOGGER) {
                PathOps.logError("check max eu error:", null, e.message, "AdInitializer")
            }
        }
    }

    private fun topOnSdkInit(context: Context) {
        // The EU result arrives through the callback, so "is_eu" and the event may land after
        // ATSDK.init below; on error nothing is written, and any earlier "is_eu" value stays in
        // place.
        ATSDK.checkIsEuTraffic(context, object : NetTrafficeCallback {
            override fun onResultCallback(isEU: Boolean) {
                PrefHelper.write("is_eu", isEU)
                IEventLoggerManager.get().firebaseEvent("wb_cmp",
                    "wb_check_eu" to (if (isEU) "GDPR" else "NON_GDPR"),
                    "wb_med_name" to "topon")
            }

            override fun onErrorCallback(msg: String?) {
            }
        })
        ATSDK.init(context, TOPON_APPID, TOPON_APPKEY)
        ATSDK.setLocalStrategyAssetPath(context, "localStrategy")
        ToponAdLogger.onInit()
        if (BuildConfig.TEST_AD) {
            ATSDK.setNetworkLogDebug(BuildConfig.OPEN_LOGGER)
            // In TEST_AD builds AdIdInitializer runs on a new IO scope that is not kept or
            // awaited, so it does not hold up this initializer's completion.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                AdIdInitializer(context)
            }
        }
    }
}

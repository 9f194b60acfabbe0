/*
 * Logs a cold-start event and, if the cloud allows it, starts a repeating heartbeat. It then
 * starts Adjust at process creation unless AdjustHelper reports that Adjust must wait. Because it
 * depends on BaseInitializer and FirebaseInitializer, the Firebase event logger is usable from the
 * first step.
 */
package com.ixvodor.browser.initializer

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import app.startup2.HeartbeatLogger
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.isOpen
import com.ixvodor.base.initializer.BaseAsyncInitializer
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.ad.utils.AdjustHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AdjustInitializer : BaseAsyncInitializer<Unit>() {
    companion object {
        const val WINGS_HEART_BEAT = "wings_heart_beat"
        const val WINGS_COLD_START = "wings_cold_start"
        const val WINGS_APP_START = "wings_app_start"
    }

    /**
     * Sends WINGS_COLD_START under WINGS_APP_START on every run; HeartbeatLogger starts only when
     * the cloud key "wings_heart_beat_if" passes isOpen.
     */
    private fun onHeartBeatBuryPoint() {
        var minute = 1
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("adjust_init", "wings_cold_start", null)
        }
        IEventLoggerManager.get().firebaseEvent(WINGS_APP_START, WINGS_COLD_START)
        val heartBeatIf = ICloudManager.get().getCloudConfigByKeyLong("wings_heart_beat_if")
        if (heartBeatIf.isOpen()) {
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                // The counter starts at minute = 1 and is wrapped in an IntRef that
                // HeartbeatLogger receives; the launched coroutine's own scope is passed to log.
                HeartbeatLogger(Ref.IntRef().apply { element = minute }).log(this)
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(BaseInitializer::class.java, FirebaseInitializer::class.java)
    }

    override suspend fun performInitialization(context: Context) {
        onHeartBeatBuryPoint()
        //处理待延迟的adjust
        val initDelay = AdjustHelper.needInitAdjustDelay()
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("adjust_init", "At app create,need init adjust delay? : $initDelay, memory variable initializedAdjust value is ${Global.initializedAdjust}", null)
        }
        // When a delay is needed nothing starts Adjust here; "process_init" tags this call site in
        // initAdjust.
        if (!initDelay) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("adjust_init", "At app create start init adjust...", null)
            }
            AdjustHelper.initAdjust(context, "process_init")
        }
    }
}

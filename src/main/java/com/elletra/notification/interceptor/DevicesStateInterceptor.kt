/*
 * Holds back requests by device state: a one-second throttle, then a two-second wait, then checks
 * for the app in foreground, landscape orientation and, for sources other than HighProductSource,
 * a locked keyguard. Each failed check logs a pop_limitation event and returns a canceled
 * response, and only a request that passes all of them reaches chain.process. The foreground flag
 * is kept by process lifecycle callbacks registered at construction, so intercept reads state
 * written on the main thread.
 */
package com.elletra.notification.interceptor

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.notification.Interceptor
import com.elletra.notification.frame.Request
import com.elletra.notification.frame.Response
import com.elletra.notification.frame.canceled
import com.elletra.notification.producer.HighProductSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设备锁屏，前后台，设备方向拦截
 */
class DevicesStateInterceptor(private val context: Context) : Interceptor,
    LifecycleObserver {

    /**
     * Wall-clock time of the last request that got past the throttle.
     */
    private var last = 0L

    /**
     * Stays false until the first ON_START arrives, so requests before that are treated as
     * background.
     */
    private var foreground = false

    init {
        // 在主线程注册生命周期观察，跟踪前后台状态
        Global.coroutineScope.launch(Dispatchers.Main) {
            // The observer is added on Dispatchers.Main because lifecycle observers must be added
            // on the main thread.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@DevicesStateInterceptor)
        }
    }

    override suspend fun intercept(chain: Interceptor.Chain, request: Request): Response {
        // Example: a request at t=0 passes, one at t=500 ms is canceled, one at t=1200 ms passes.
        // Canceled requests leave last unchanged.
        if (System.currentTimeMillis() - last < 1000L) {

            return request.canceled()
        }

        // Set before the two-second wait, so a second request arriving during that wait is also
        // throttled.
        last = System.currentTimeMillis()

        withContext(Dispatchers.IO) {
            // The checks below run after this wait, so they see the device state two seconds
            // later, not the state when the request arrived.
            delay(2_000)
        }

        if (foreground) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("Notification-----", "UserEventInterceptor is interval the message", null)
            }
            IEventLoggerManager.get().firebaseEvent(
                "pop_limitation",
                "scences_device_state",
                "foreground"
            )

            return request.canceled()
        }

        if (!screenVertical()) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("Notification-----", "UserEventInterceptor is interval the message", null)
            }
            IEventLoggerManager.get().firebaseEvent(
                "pop_limitation",
                "scences_device_state",
                "screen_orientation"
            )

            return request.canceled()
        }

        // High-priority sources skip the lock check and can go through while the keyguard is
        // locked.
        if (request.eventProductSource !is HighProductSource) {
            if (isDeviceLocked()) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        "Notification-----",
                        "UserEventInterceptor is interval the message, device locked",
                        null
                    )
                }
                IEventLoggerManager.get().firebaseEvent(
                    "pop_limitation",
                    "scences_device_state",
                    "lock_device"
                )
                return request.canceled()
            }
        }

        return chain.process(request)
    }

    fun isDeviceLocked(): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        return keyguardManager.isKeyguardLocked
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun moveToBackground() {
        foreground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun moveToForeground() {

        foreground = true
    }

    fun screenVertical(): Boolean {
        val display = context.resources.configuration

        return display.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}

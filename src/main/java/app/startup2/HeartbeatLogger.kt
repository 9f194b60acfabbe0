/*
 * Sends a heartbeat analytics event every two minutes while the given scope stays active. Each
 * event carries the hour, the hour and minute, whether the process is resumed, and the shared
 * first-start flag, which is cleared after the first send.
 */
package app.startup2

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.DateUtil
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class HeartbeatLogger(private val firstStartFlag: Ref.IntRef) {
    suspend fun log(scope: CoroutineScope) {
        // Activity is checked only between beats; if the scope is cancelled during delay, an
        // exception leaves log instead.
        while (scope.isActive) {
            delay(2 * 60 * 1000L) // 2分钟
            val isForeground = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            // At 14:05, hour is "14" and time is "1405".
            IEventLoggerManager.get().firebaseEvent(
                "wings_heart_beat",
                "hour" to DateUtil.formatDateTime(System.currentTimeMillis(), "HH"),
                "time" to DateUtil.formatDateTime(System.currentTimeMillis(), "HHmm"),
                "foreground" to isForeground.toString(),
                "isFirstStart" to firstStartFlag.element.toString()
            )
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("BaseInitializer", "time: ${Date().time}", null)
            }
            firstStartFlag.element = 0 // 更新状态，后续心跳上报不再标记首次启动
        }
    }
}

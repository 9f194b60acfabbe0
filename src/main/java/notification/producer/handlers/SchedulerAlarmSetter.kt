/*
 * Schedules a wake-up broadcast at the next full hour. It reuses a fixed request code with
 * FLAG_UPDATE_CURRENT, so each call updates the same pending intent and replaces the earlier alarm
 * instead of adding another.
 */
package notification.producer.handlers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import com.ixvodor.base.BuildConfig
import com.elletra.notification.producer.SchedulerBehaviorProducerImpl
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

class SchedulerAlarmSetter(private val producer: SchedulerBehaviorProducerImpl) {
    fun setAlarm(scope: CoroutineScope) {
        val calendar = Calendar.getInstance()
        // Setting the package keeps delivery of producer.action within this app.
        val intentSetting = Intent(producer.action).apply {
            setPackage(producer.context.packageName)
        }
        val flag =
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val broadcast =
            PendingIntent.getBroadcast(
                producer.context,
                10590684,
                intentSetting,
                flag
            )


        // Rounds up to the next hour unless the time already sits exactly on one. For example,
        // 14:37:12 becomes 15:00:00, while 14:00:00 stays unchanged.
        if (calendar.get(Calendar.MINUTE) != 0 || calendar.get(Calendar.SECOND) != 0) {
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar.add(Calendar.HOUR_OF_DAY, 1)
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                "Notification-----", """
                SchedulerBehaviorProducerImpl set alarm : 
                $calendar
            """.trimIndent()
            )
        }
        synchronized(scope) {
            // On API 31 and above, the inexact while-idle call is used, which does not require the
            // exact-alarm permission introduced at that level. Earlier versions use the exact
            // variant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                producer.alarmManager
                    .setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        broadcast
                    )
            } else {
                producer.alarmManager
                    .setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        broadcast
                    )
            }
        }
    }
}

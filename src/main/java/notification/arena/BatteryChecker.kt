/*
 * Decides whether the battery charge is high enough to allow a message to join the arena. It acts
 * as a no-argument predicate: it reads the last battery broadcast and compares the charge with the
 * threshold in factory.config.
 */
package notification.arena

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.Log
import com.ixvodor.base.BuildConfig
import com.elletra.notification.message.MessageFactory

internal class BatteryChecker(private val factory: MessageFactory) : () -> Boolean {
    override fun invoke(): Boolean {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver only reads the last sticky battery-changed broadcast. A null
        // result makes the check return false.
        val batteryStatus: Intent? =
            factory.context.registerReceiver(null, filter)
        return if (batteryStatus != null) {
            val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // The percentage is level divided by scale, times 100, truncated. For example, level
            // 45 with scale 50 gives 90, which passes any threshold of 90 or less.
            val available =
                factory.config.savingBatteryExtra.toInt() <= (level / scale.toFloat() * 100).toInt()

            if (BuildConfig.OPEN_LOGGER) {
                Log.e(
                    "Notification-----",
                    if (available) "interval [ Battery power ] message, battery info > ${factory.config.savingBatteryExtra}" else "allow battery message join Arenaing"
                )
            }

            available
        } else {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("Notification-----", "interval [ Battery power ] message , query battery info error")
            }
            false
        }
    }
}

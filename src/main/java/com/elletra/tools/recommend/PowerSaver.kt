package com.elletra.tools.recommend

import android.content.Context
import android.os.PowerManager

/**
 * The battery-optimization state of this app.
 */
object PowerSaver {
    /** True when the system already leaves this app out of battery optimization. */
    fun isBatteryOptimize(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
}

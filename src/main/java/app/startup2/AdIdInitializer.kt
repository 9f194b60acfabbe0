/*
 * Reads the device advertising ID and, unless ad tracking is limited, passes it with a debugger
 * config to ATSDK; otherwise it only logs.
 */
package app.startup2

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.anythink.core.api.ATDebuggerConfig
import com.anythink.core.api.ATSDK
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ixvodor.base.BuildConfig

class AdIdInitializer(private val context: Context) {

    /**
     * 获取广告 ID，并据此配置 ATSDK 调试
     */
    @SuppressLint("HardwareIds")
    suspend fun initialize() {
        // The Result is discarded, so any exception from the ID lookup or the ATSDK setup is
        // swallowed and initialize returns normally.
        runCatching {
            val fetchAdvertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (!fetchAdvertisingId.isLimitAdTrackingEnabled) {
                // Inside apply, id refers to the fetched advertising info's ID.
                fetchAdvertisingId.apply {
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e("AdInitializer", "ad_id: $id", null)
                    }
                    val debuggerConfig = ATDebuggerConfig.Builder(59).build()
                    ATSDK.setDebuggerConfig(context, id, debuggerConfig)
                }
            } else {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("AdInitializer", "No support device,maybe because device don't have google services", null)
                }
            }
        }
    }
}

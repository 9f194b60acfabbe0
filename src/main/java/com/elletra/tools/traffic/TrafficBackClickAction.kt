/*
 * Logs a back-click event tagged with the intent's source extra, skipped when that extra is
 * absent, then finishes the activity.
 */
package com.elletra.tools.traffic

import com.ixvodor.base.service.IEventLoggerManager

class TrafficBackClickAction(private val activity: TrafficActivity) : () -> Unit{

    override fun invoke() {
        activity.intent?.getStringExtra("source")?.let { source ->
            IEventLoggerManager.get().firebaseEvent("network_traffic_back_click",
                "source" to source
            )
        }
        activity.finish()
    }
}

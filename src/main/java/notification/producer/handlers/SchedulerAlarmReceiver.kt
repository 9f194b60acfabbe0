/*
 * Handles a fired scheduler alarm. It picks the requested message type and product source, then
 * runs an "ALARM_SERVICE" request through the producer's chain. On success it refreshes the
 * producer and stores an incremented alarm count. The stored count is one more than the alarmCount
 * the caller passes in.
 */
package notification.producer.handlers

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.common.PrefHelper
import com.elletra.notification.DiskCacheForm
import com.elletra.notification.frame.Request
import com.elletra.notification.message.News
import com.elletra.notification.producer.EventProductSource
import com.elletra.notification.producer.HighProductSource
import com.elletra.notification.producer.LowProductSource
import com.elletra.notification.producer.SchedulerBehaviorProducerImpl

class SchedulerAlarmReceiver(
    private val producer: SchedulerBehaviorProducerImpl,
    private val alarmCount: Int
) {
    suspend fun onReceive() {
        // News with HighProductSource is requested only when the data source provider exists,
        // enables the scheduler worker, and hitTimeline() is true. A null provider or either check
        // failing gives no required type and LowProductSource. Each branch logs its own analytics
        // event.
        val (product: News?, behavior: EventProductSource) =
            if (producer.config.iNotificationDataSourceProvider?.enabledSchedulerWorker() == true
                && producer.hitTimeline()
            ) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        "Notification-----",
                        "SchedulerBehaviorProducerImpl alarm onReceive: hitTimeline"
                    )
                }

                IEventLoggerManager.get().firebaseEvent("trigg_alarm_broadcast", "precision_alarm_clock");

                News to HighProductSource
            } else {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(
                        "Notification-----",
                        "SchedulerBehaviorProducerImpl alarm onReceive: hitTimeline == false"
                    )
                }

                IEventLoggerManager.get().firebaseEvent("trigg_alarm_broadcast", "fuzzy_alarm_clock");

                null to LowProductSource
            }

        val success = producer.chain.process(
            Request(
                action = "ALARM_SERVICE",
                requireMessageType = product,
                eventProductSource = behavior,
                source = "alarm"
            )
        ).success
        // The count is written only after a successful chain result. For example, alarmCount 2 is
        // stored as 3 under a key prefixed with DiskCacheForm.DATE_KEY.
        if (success) {
            producer.refresh()
            val count = alarmCount + 1
            PrefHelper.write(DiskCacheForm.DATE_KEY + "notification_alarm_count", count)
            if (BuildConfig.OPEN_LOGGER) {
                Log.e(
                    "Notification-----",
                    "SchedulerBehaviorProducerImpl alarm : setUp, use count $count"
                )
            }
        }

        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                "Notification-----",
                "SchedulerBehaviorProducerImpl alarm : result $success"
            )
        }
    }
}

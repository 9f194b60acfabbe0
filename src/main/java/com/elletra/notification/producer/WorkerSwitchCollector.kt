/*
 * Switches the periodic worker on or off from a stream of Boolean values: true enqueues the unique
 * SchedulerPublisher job, false cancels it. Both calls use the producer's context.
 */
package com.elletra.notification.producer

import android.util.Log

import com.ixvodor.base.BuildConfig

import kotlinx.coroutines.flow.FlowCollector

class WorkerSwitchCollector(private val producer: SchedulerBehaviorProducerImpl):
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("Notification-----", "on switching worker enable : $value", null)
        }
        if (value) {
            SchedulerPublisher.setUp(producer.context)
        } else {
            SchedulerPublisher.cancel(producer.context)
        }
    }
}

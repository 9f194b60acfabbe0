/*
 * Defines a WorkManager worker that refreshes the alarm of the current
 * SchedulerBehaviorProducerImpl on every periodic run. The companion's setUp and cancel manage a
 * single unique periodic job named by ID, so repeated setUp calls never stack duplicate workers.
 */
package com.elletra.notification.producer

import android.content.Context
import android.util.Log

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager

import java.util.concurrent.TimeUnit

internal class SchedulerPublisher(
    private val context: Context,
    workerParams: WorkerParameters
): Worker(context, workerParams) {

    companion object {
        private const val ID = "scheduler_worker"

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(ID)
        }

        fun setUp(context: Context) {
            // The period is in seconds, taken from cloud config and defaulting to 3600;
            // WorkManager raises periods below its fifteen-minute minimum.
            val time = ICloudManager.get().getCloudConfigByKeyLong("worka_manager", 3600)
            kotlin.runCatching {
                // UPDATE keeps an already enqueued job under ID and applies the new period to it
                // instead of adding a second one.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    ID,
                    ExistingPeriodicWorkPolicy.UPDATE,
                    PeriodicWorkRequest.Builder(SchedulerPublisher::class.java, time, TimeUnit.SECONDS).build()
                )
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    override fun doWork(): Result {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("Notification-----", "SchedulerPublisher onReceive:", null)
        }
        IEventLoggerManager.get().firebaseEvent("trigg_alarm_refreshes", "work_manager")
        // Reports success even without a producer instance, so the periodic schedule keeps
        // running.
        val publisher = SchedulerBehaviorProducerImpl.schedulerBehaviorProducer ?: return Result.success()
        publisher.refresh()
        return Result.success()
    }

    fun cancel() {
        // Cancels only this worker's own run by its id, while the companion cancel removes the
        // whole unique job by name.
        WorkManager.getInstance(context).cancelWorkById(id)
    }

}

/*
 * When bound, schedules a periodic job that runs WsJobService. It returns a binder only when it
 * has just scheduled that job. isJobScheduled scans the pending jobs for JOB_ID, so a repeat bind
 * adds no second schedule and returns null.
 */
package com.elletra.notification.service

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder

class KeepAliveService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        // The as? cast gives null if the service cannot be obtained; in that case nothing is
        // scheduled and null is returned.
        val jobScheduler = this.getSystemService(JOB_SCHEDULER_SERVICE) as? JobScheduler
        if (jobScheduler != null && !isJobScheduled(jobScheduler)) {
            val builder = JobInfo.Builder(
                JOB_ID,
                ComponentName(this, WsJobService::class.java)
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 this uses the scheduler's minimum period and flex. Earlier versions
                // use 6 * 60 * 1000 = 360000 ms, which is six minutes.
                builder.setPeriodic(JobInfo.getMinPeriodMillis(), JobInfo.getMinFlexMillis())
            } else {
                builder.setPeriodic(6 * 60 * 1000)
            }

            jobScheduler.schedule(builder.build())
            return Binder()
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSelf()
    }

    private fun isJobScheduled(jobScheduler: JobScheduler): Boolean {
        for (jobInfo in jobScheduler.allPendingJobs) {
            if (jobInfo.id == JOB_ID) {
                return true
            }
        }
        return false
    }

    companion object {
        const val JOB_ID = 11111 // 作业ID，确保每个作业的ID都不同
    }
}

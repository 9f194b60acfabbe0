/*
 * Runs each time KeepAliveService's periodic job fires and asks WsNotificationManager to bind its
 * keep-alive service.
 */
package com.elletra.notification.service

import android.app.job.JobParameters
import android.app.job.JobService
import com.elletra.notification.manager.WsNotificationManager

class WsJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        WsNotificationManager.bindServiceForKeepAlive()
        // Returning false marks the job finished at once, so no jobFinished call is needed.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        return false
    }
}

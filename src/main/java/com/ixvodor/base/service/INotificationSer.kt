/*
 * Notification contract in which publishing and simple notifications take a title, content, a
 * remoteType and an optional contentId. The same remoteType and contentId pair builds the
 * main-screen PendingIntent. The clean service can be restarted from an Activity, stopped or
 * reset, and any notification can be cancelled by id.
 */
package com.ixvodor.base.service

import android.app.Activity
import android.app.PendingIntent

interface INotificationSer {
    fun publishMessaging(title: String, content: String, remoteType: String, contentId: String? = null)


    //generates the pending intent for the main screen
    fun generateMainPendingIntent(remoteType: String, contentId: String? = null): PendingIntent

    fun reStartCleanService(activity: Activity)

    fun stopCleanService()

    fun resetStartCleanService()

    fun cancelNotificationById(id: Int)

    fun createSimpleNotification(
        title: String,
        content: String,
        remoteType: String,
        contentId: String? = null
    )

    companion object {
        fun get(): INotificationSer = ServiceManager.load(INotificationSer::class.java)
    }
}

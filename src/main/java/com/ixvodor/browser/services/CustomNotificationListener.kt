/*
 * Intercepts notifications posted on the device, keeps a record of each one in the database and
 * then removes it from the status bar. onNotificationPosted only checks the user switch and pushes
 * the notification into a shared flow. A collector started when the instance is built handles the
 * notifications one at a time on the IO dispatcher. For each one it checks the package, inserts a
 * row, trims old rows once a count threshold is reached, and cancels the notification. onDestroy
 * cancels the scope, which ends that collector.
 */
package com.ixvodor.browser.services

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.dao.NotificationCleanerDao
import com.ixvodor.browser.database.entity.NotificationCleanerEntity
import com.elletra.tools.setting.NotificationInterceptHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow

class CustomNotificationListener : NotificationListenerService() {

    private val TAG = "notify_manager"

    /**
     * onDestroy cancels this scope, which stops the collector that init starts.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Lazy, so the database is first reached inside the collector on the IO dispatcher, not on the
     * main thread.
     */
    val dao: NotificationCleanerDao by lazy { AppDatabase.get.notificationCleanerDao() }

    /**
     * Gets only what escapes the try inside the collector, and logs it only when OPEN_LOGGER is
     * set.
     */
    private val _coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                "CustomNotificationListener",
                " CustomNotificationListener is error",
                exception
            )
        }
    }

    companion object {

        /**
         * Shared by every instance. Its buffer has no bound, so notifications posted while the
         * collector is busy wait their turn; the latest value is replayed to a new collector.
         */
        internal val _notificationFlow = MutableSharedFlow<StatusBarNotification?>(replay = 1, extraBufferCapacity = Int.MAX_VALUE)

        /**
         * Replaces the replayed value with null, so that a new collector does not handle the last
         * notification again.
         */
        fun clear() {
            _notificationFlow.tryEmit(null)
        }
    }

    init {
        // Runs for as long as the scope lives. Because of replay = 1, a new instance's collector
        // first gets the last value emitted by any earlier instance.
        coroutineScope.launch(_coroutineExceptionHandler) {
            _notificationFlow.collect {
                // A null is what clear() emits. It only resets the replayed value and is never
                // handled.
                if (it == null) return@collect

                val sbn = it
                // Failures are caught for each notification, so one bad notification does not end
                // the collector.
                try {

                val packageName = sbn.packageName ?: ""
                // Packages that this check rejects get no row and their notification is left in
                // place.
                val intercept = NotificationInterceptHelper.shouldIntercept(packageName)
                if (!intercept) return@collect



                //STEP 1 INSERT THE ENTITY

                val appName = try {
                    // getApplicationInfo throws for a package that is not installed, and then the
                    // stored app name is empty.
                    val packageManager = packageManager
                    val appInfo = packageManager.getApplicationInfo(packageName, 0)
                    packageManager.getApplicationLabel(appInfo).toString()
                } catch (ex: Exception) {
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(TAG, "unknown app", null)
                    }
                    ""
                }

                // Reads the notification's text extra (the key of Notification.EXTRA_TEXT), not
                // its title. If the extra is missing, an empty string is stored.
                val title = sbn.notification?.extras?.getCharSequence("android.text")?.toString() ?: ""

                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "onNotificationPosted-----appName:$appName,text:$title", null)
                }

                val entity = NotificationCleanerEntity(
                    pkgName = packageName,
                    appName = appName,
                    time = System.currentTimeMillis(),
                    content = title,
                )

                dao.insert(entity)


                //STEP 2 DELETE THE ENTITIES OLDER THAN 24 HOURS ONCE THE COUNT LIMIT IS REACHED

                val count = dao.getCount()
                // The limit comes from cloud config under this key and is 200 when the key is not
                // set.
                val countLimit =
                    ICloudManager.get().getCloudConfigByKeyLong("auto_delete_ntf_threshold", 200L)
                        .toInt()
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "auto delete ntf when size bigger than $countLimit", null)
                }
                // 86,400,000 ms = 24 × 60 × 60 × 1000, so the cutoff is exactly one day before
                // now.
                val timeLimit = System.currentTimeMillis() - 86400000L
                // Example: with the default limit and 200 stored rows, rows older than the cutoff
                // are deleted. Rows from the last 24 hours stay, so the count can remain above the
                // limit.
                if (count >= countLimit) {
                    dao.deleteOldDate(timeLimit)
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(TAG, "delete the items that exists exceed limit 24 hours", null)
                    }
                }

                //STEP 3 CANCEL THE NOTIFICATION

                cancelNotification(sbn.key)
                } catch (e: Exception) {
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(TAG, "notification handling failed", e)
                    }
                }
            }
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // The switch is on when it has never been written.
        val interceptNotificationSwitch =
            PrefHelper.read("intercept_notifications", true)
        if (!interceptNotificationSwitch) return

        // tryEmit never fails here: the flow's buffer has no bound, so the value is queued.
        _notificationFlow.tryEmit(sbn)

    }


    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e(TAG, "onNotificationRemoved:$sbn", null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }


}

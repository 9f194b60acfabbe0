/*
 * Supplies notification content and scheduling checks to the notification module, registered
 * through AutoService under INotificationDataSourceProvider. hitTimeline and
 * enabledSchedulerWorker read the morning and night reminder switches. protectUser keeps a running
 * total of time in preferences, so it returns true for a new user until that total reaches a
 * threshold. fetchNewsData serves recommended news one item at a time from an in-memory queue that
 * is refilled from the repository only when empty. getQuestion and getVideo each build a single
 * item from other sources. The news and question fetches run on Dispatchers.IO and turn any
 * failure into null.
 */
package com.ixvodor.browser.services

import android.graphics.Bitmap
import android.util.Log
import com.google.auto.service.AutoService
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.INotificationDataSourceProvider
import com.ixvodor.base.service.NotificationNewsEntity
import com.ixvodor.base.service.NotificationQuestionEntity
import com.ixvodor.base.utils.DateUtil
import com.ixvodor.base.utils.ImageLoader
import com.ixvodor.browser.R
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.manager.VideoDbManager
import com.ixvodor.browser.home.data.repository.NewsRepository
import com.ixvodor.browser.news.NewsReminderHelper
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AutoService(INotificationDataSourceProvider::class)
class NotificationDataSourceProviderImpl : INotificationDataSourceProvider {

    /**
     * Elapsed time in protectUser is measured from this instance's creation or the previous call.
     */
    private var startPoint = System.currentTimeMillis()

    /**
     * Records when this provider was created; the preference is written once per instance.
     */
    init {
        PrefHelper.write(
            "notification_load_data_timestamp", System.currentTimeMillis()
        )
    }

    private val newsRepository: NewsRepository by lazy {
        NewsRepositoryFactory()
    }

    /**
     * Queue of fetched news shared across fetchNewsData calls; items leave from the front, so they
     * are served in repository order.
     */
    internal val newsNotificationNews: MutableList<NotificationNewsEntity> =
        Collections.synchronizedList(ArrayList())

    override fun hitTimeline(): Boolean {
        try {
            // Formatting the current time as HH:mm and parsing it back drops the date, so the
            // current time and the window bounds are compared on the same day.
            val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            val timePoint = simpleDateFormat.format(Date())

            // Each window is checked only if its reminder is switched on, and a hit in either one
            // returns true at once.
            if (NewsReminderHelper.isMorningReminderOpen()) {
                val hitMorning = DateUtil.inTimeRangeOfDay(
                    simpleDateFormat.parse(timePoint),
                    simpleDateFormat.parse("08:50"),
                    simpleDateFormat.parse("09:10")
                )
                if (hitMorning) return true
            }
            if (NewsReminderHelper.isNightReminderOpen()) {
                val hitNightly = DateUtil.inTimeRangeOfDay(
                    simpleDateFormat.parse(timePoint),
                    simpleDateFormat.parse("18:50"),
                    simpleDateFormat.parse("19:10")
                )
                if (hitNightly) return true
            }
        } catch (_: Throwable) {
        }
        // Parse failures and any other throwable end up here, so errors count as outside both
        // windows.
        return false
    }

    /**
     * True when either reminder is on, so the worker is enabled whenever at least one window could
     * fire.
     */
    override fun enabledSchedulerWorker(): Boolean =
        NewsReminderHelper.isNightReminderOpen() || NewsReminderHelper.isMorningReminderOpen()

    /**
     * Returns true while the accumulated time is below createUserProtection. Once it is not,
     * create_user is cleared, and every later call returns false until that flag is written true
     * again.
     */
    override fun protectUser(createUserProtection: Long): Boolean {
        val nowCreateUser = PrefHelper.read("create_user", true)
        if (nowCreateUser) {
            // Time since the previous call (or since construction); it is added to the stored
            // total before the comparison.
            val usedTimeMS = System.currentTimeMillis() - startPoint
            startPoint = System.currentTimeMillis()
            val useTimeMSInStorage = PrefHelper.read("notification_usedTimeMS", 0L)
            PrefHelper.write(
                "notification_usedTimeMS", usedTimeMS + useTimeMSInStorage
            )
            // This test is the same as new total < createUserProtection. Example: limit 600000,
            // stored 400000, elapsed 150000 stores 550000, and 150000 < 200000 gives true. A next
            // elapsed of 100000 stores 650000, and 100000 < 50000 fails, so create_user becomes
            // false.
            if (usedTimeMS < createUserProtection - useTimeMSInStorage) {
                return true
            }
            PrefHelper.write("create_user", false)
        }
        return false
    }

    override fun getAppIcon(): Int = R.mipmap.ic_launcher
    override suspend fun fetchNewsData(): NotificationNewsEntity? =
        withContext(Dispatchers.IO) {
            try {
                // Refills only when the queue is empty, so the repository is queried once per
                // batch; an empty batch leaves the queue empty, and null is returned.
                if (newsNotificationNews.isEmpty()) {
                    newsNotificationNews.addAll(fetchMultiNews())
                }
                if (newsNotificationNews.isEmpty()) null else newsNotificationNews.removeAt(0)
            } catch (_: Throwable) {
                // Any exception from fetching or mapping yields null instead of propagating.
                null
            }
        }

    /**
     * Missing text becomes "". Only the first thumbnail is used, and an empty thumbnail list
     * gives "".
     */
    internal suspend fun fetchMultiNews(): List<NotificationNewsEntity> =
        newsRepository.getRecommendNewsNotRefreshCache().map {
            // The fourth argument is left null here, whereas getVideo passes a loaded Bitmap in
            // that position.
            NotificationNewsEntity(
                it.id,
                it.title ?: "",
                it.createData ?: "",
                null,
                it.thumbImage?.firstOrNull()?.url ?: "",
                it.url ?: ""
            )
        }
    override suspend fun getQuestion(): NotificationQuestionEntity? =
        withContext(Dispatchers.IO) {
            try {
                // The quiz that the game database serves next to notifications; any failure gives
                // null.
                loadQuizQuestion()
            } catch (_: Throwable) {
                null
            }
        }
    override suspend fun getVideo(): NotificationNewsEntity? {
        // A missing key defaults to 0, so the video item stays off unless the cloud config sets a
        // non-zero value.
        if (ICloudManager.get().getCloudConfigByKeyLong("home_drama_function", 0L) == 0L) {
            return null
        }
        if (BuildConfig.OPEN_LOGGER){
            Log.e("video-", "val entity = VideoDbManager.getVideoData()", null)
        }
        // With no stored video, there is no notification item.
        val entity = VideoDbManager.getVideoData() ?: return null
        var img: Bitmap? = null
        // The bitmap is loaded only when an image URL exists; otherwise the item carries a null
        // image and an empty URL.
        entity.img_url?.let {
            img = ImageLoader.getBitmap(it)
        }
        // The description fills the title slot, and the date slot is left empty.
        return NotificationNewsEntity(
            entity.id,
            entity.des ?: "",
            "",
            img,
            entity.img_url ?: "",
            entity.url ?: ""
        )
    }

}

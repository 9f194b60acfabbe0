/*
 * Builds the notification component at startup and fills the video table from cloud config.
 * performInitialization waits for WorkManagerInitializer, cancels all queued work, pauses 500 ms
 * and prunes finished work. It then starts the cloud sync on IO without waiting for it. Next it
 * hands one shared builder to three producers, starts each watching, and returns what that builder
 * builds. getDataByCloud parses the "banner_function" value into VideoEntity rows, inserting all
 * of them into an empty table, otherwise only those whose img_url matches no stored row.
 */
package com.ixvodor.browser.initializer

import android.content.Context
import android.util.Log
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.initializer.BaseAsyncInitializer
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.entity.VideoEntity
import com.elletra.notification.OutlineNotification
import com.elletra.notification.simpleBuilder
import com.elletra.notification.producer.HighBehaviorProducerImpl
import com.elletra.notification.producer.LowBehaviorProducerImpl
import com.elletra.notification.producer.SchedulerBehaviorProducerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationInitializer : BaseAsyncInitializer<OutlineNotification>() {

    /**
     * WorkManagerInitializer must finish first because performInitialization cancels and prunes
     * work through WorkManager.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(
            BaseInitializer::class.java,
            WorkManagerInitializer::class.java,
        )
    }

    override suspend fun performInitialization(application: Context): OutlineNotification {
        // WorkManagerInitializer sets WorkManager up in the background: its result is awaited.
        AppInitializer.getInstance(application).initializeComponent(WorkManagerInitializer::class.java).await()
        WorkManager.getInstance(application).cancelAllWork()
        // The pause lets the cancellations take effect before pruneWork clears finished, failed
        // and cancelled work records.
        delay(500)
        WorkManager.getInstance(application).pruneWork()
        // The sync runs in its own scope and is never joined, so the returned value does not wait
        // on the network or the database.
        CoroutineScope(Dispatchers.IO).launch { getDataByCloud() }
        // All three producers share this builder, and the result is built from it only after each
        // producer has started watching.
        val builder = simpleBuilder
        val producerImplList =
            listOf(
                LowBehaviorProducerImpl(application, builder),
                HighBehaviorProducerImpl(application,builder),
                SchedulerBehaviorProducerImpl(application, builder),
            )
        producerImplList.forEach {
            it.watch()
        }
        return builder.build(application)
    }



    suspend fun getDataByCloud(){
        val jsonArray = ICloudManager.get().getJsonArray("banner_function")
        // An empty string ends the sync here, so the database is neither read nor written.
        if (jsonArray.length <= 0) {
            return
        }
        val openLogger = BuildConfig.OPEN_LOGGER
        if (openLogger) {
            Log.e("video-","video data is  not empty json: " + jsonArray)
        }
        val type = object : TypeToken<List<VideoEntity>>() {}.type
        // Gson can return null here, which the data?.let blocks below treat as nothing to insert.
        val data = Gson().fromJson<List<VideoEntity>>(jsonArray.trimIndent(), type)
        if (openLogger) {
            Log.e("video-","video data is  not empty list " + data)
        }
        val dao = AppDatabase.get.videoDao()
        val dataCounts = dao.getDataCounts()
        // On an empty table every parsed entry is inserted without a per-url lookup.
        if (dataCounts == 0) {
            data?.let {
                val insertData = mutableListOf<VideoEntity>()
                for (entity in it) {
                    entity.createTime =System.currentTimeMillis()
                    insertData.add(entity)
                }
                if (openLogger) {
                    Log.e("video-","video data is  not empty list add db " + insertData)
                }

                AppDatabase.get.videoDao().insertVideoDataAll(insertData)
            }
        } else {
            data?.let {
                // Only entries whose image url is not stored yet are inserted
                val needInsertDataList = mutableListOf<VideoEntity>()
                for (entity in it) {
                    // An entry with a null img_url gives a null video and so is inserted on every
                    // sync. Example: stored urls {a}, cloud entries [a, b, one with no url]
                    // inserts b and the entry with no url.
                    val video = entity.img_url?.let { url -> AppDatabase.get.videoDao().getVideoDataByUrl(url) }
                    if (video == null) {
                        needInsertDataList.add(entity)
                    }
                }
                if (needInsertDataList.isNotEmpty()) {
                    val insertData = mutableListOf<VideoEntity>()
                    for (entity in needInsertDataList) {
                        // createTime is stamped just before insert, so entries in one batch get
                        // close but not necessarily equal times.
                        entity.createTime =System.currentTimeMillis()
                        insertData.add(entity)
                    }
                    if (openLogger) {
                        Log.e("video-","video data insert data list :" + insertData)
                    }
                    AppDatabase.get.videoDao().insertVideoDataAll(insertData)

                }
            }

        }

    }

}

/*
 * Hands out stored video rows one at a time in rotation. getVideoData reads the row count and the
 * full row list through VideoDao. It then uses a position kept in PrefHelper under recordCountKey
 * to pick a row, and advances that position so that successive calls walk the table and wrap back
 * to the start.
 */
package com.ixvodor.browser.database.manager

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.dao.VideoDao
import com.ixvodor.browser.database.entity.VideoEntity

object VideoDbManager {
    /**
     * Fetched once, when the object is first used, and then reused by every call.
     */
    private var videoDao: VideoDao = AppDatabase.get.videoDao()
    const val recordCountKey = "recordCountVideo"

    suspend fun getVideoData(): VideoEntity? {
        val dataCounts = videoDao.getDataCounts()

        // An empty table returns null before the full list is loaded or the stored position is
        // touched.
        if (dataCounts <= 0) {
            return null
        }

        val dataList = videoDao.getVideoDataAll()
        if (dataList != null) {
            //已经读取
            var count = PrefHelper.read(recordCountKey,0)
            if (BuildConfig.OPEN_LOGGER) Log.e("video-", "manager index  :$count", null)
            //总数
            if (BuildConfig.OPEN_LOGGER) Log.e("video-", "manager size :$dataCounts", null)
            // With 3 rows and a stored position of 0, successive calls return rows 0, 1 and 2 and
            // store 3. The next call stores 1 and returns row 0.
            return if (count < dataCounts) {
                val videoEntity = dataList[count]
                PrefHelper.write(recordCountKey,count+1)
                if (BuildConfig.OPEN_LOGGER) Log.e("video-","manager entity :$videoEntity")
                videoEntity
            }else{
                PrefHelper.write(recordCountKey,1)
                val videoEntity = dataList[0]
                if (BuildConfig.OPEN_LOGGER) Log.e("video-","manager entity :$videoEntity")
                videoEntity
            }
        }else{
            return null
        }
    }




}

/*
 * Stores page snapshots and creates home tabs for tab history. A bitmap, or a capture of a view,
 * is written on an IO coroutine and onSaved is passed along. Images go into a "history_snapshots"
 * folder under the app's external files dir. New tabs are inserted into the database before being
 * registered with TabHistory.
 */
package com.ixvodor.browser.tab_history

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View

import androidx.core.view.postDelayed

import com.ixvodor.browser.WingsApp
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.dao.TabHistoryDao
import com.ixvodor.browser.database.entity.TabHistoryEntity

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TabHistoryBuilder {

    /**
     * Both of these are resolved when the object is first touched, so the application and database
     * must already be available by then.
     */
    private val application: Application = WingsApp.get

    private val dao: TabHistoryDao = AppDatabase.get.tabHistoryDao()

    /**
     * Not tied to any lifecycle, so saves launched here keep running after the requesting screen
     * is gone.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * 在外部文件目录下创建新快照图片
     *
     * 返回文件路径，失败时返回空字符串
     */
    fun createdNewSnapshotImg(source: Bitmap, systemMillis: Long): String {
        // Any failure while creating or writing the file returns "". Example: systemMillis 42
        // gives "img_42.jpeg". A second call with the same millis truncates and overwrites that
        // file.
        return runCatching {
            val file = File(rootDir, "img_$systemMillis.jpeg")
            file.createNewFile()
            FileOutputStream(file).use {
                // Writes at full quality, then recycles source, so the caller must not use the
                // bitmap after a successful write.
                source.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
                it.close()
                source.recycle()
            }
            file.path
        }.getOrElse { "" }
    }

    /**
     * Computed on every access. If mkdir fails, the later createNewFile throws and the caller
     * returns "".
     */
    private val rootDir: File get() {
        val file = File(application.getExternalFilesDir(null),"history_snapshots")
        if(!file.exists()) file.mkdir()
        return file
    }

    /**
     * 压缩Bitmap图片
     */
    fun Bitmap.compress(): Bitmap? {
        // Inside, this.compress(format, quality, stream) resolves to Bitmap's own member, not this
        // extension. Quality drops by 10 while the JPEG exceeds 50 KB in integer KB, stopping at
        // quality 0. Example: 52223 bytes gives 50 and stops, while 52224 bytes gives 51 and
        // retries. The result is a newly decoded bitmap and the receiver is not recycled.
        return ByteArrayOutputStream().use { outputStream ->
            var quality = 100
            this.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            while(outputStream.toByteArray().size / 1024 >50 && quality > 0){
                outputStream.reset()
                quality-=10
                this.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            }
            val bytes = outputStream.toByteArray()
            BitmapFactory.decodeByteArray(bytes, 0 , bytes.size)
        }
    }

    /**
     * 在IO线程预加载
     */
    suspend fun preLoad() {
        // Suspends the caller until the IO-dispatcher work finishes.
        withContext(Dispatchers.IO) {
            TabHistoryLoadOrCreate(this)()
        }
    }


    /**
     * 存储一张快照
     */
    fun update(url: String,bitmap: Bitmap,onSaved: (()->Unit)? = null) {
        // Returns at once; the save runs later on the IO dispatcher.
        coroutineScope.launch(context = Dispatchers.IO) {
            saveBitmapSnapshot(bitmap, url, onSaved)
        }
    }


    /**
     * 截图存储
     */
    fun update(url: String,retry: Boolean = true,targetCaptureView: View, onSaved: (()->Unit)? = null){
        // A view not yet laid out gets one retry 600 ms later, posted on the view. That retry
        // passes retry=false, so it saves even if the width is still 0.
        if(targetCaptureView.width <= 0 && retry) {
            targetCaptureView.postDelayed(600) {
                update(url, false, targetCaptureView, onSaved)
            }
            return
        }
        coroutineScope.launch(context = Dispatchers.IO){
            saveViewSnapshot(targetCaptureView, url, onSaved)
        }
    }




    /** Extra of a tab screen's result that names the tab picked there. */
    const val EXTRA_SELECTED_TAB_ID = "selected_tab_history_id"

    /** The id of the tab picked on the tab screen, from its result [data]; null when none. */
    fun initSelectedTabHistoryId(data: Intent?): Int? =
        data?.getIntExtra(EXTRA_SELECTED_TAB_ID, -1)?.takeIf { it >= 0 }

    /**
     * 创建newTab
     */
    suspend fun createNewTab(isPrivate: Boolean) :TabHistoryEntity?{
        // A new tab points at "#Home" and has no snapshot yet.
        val tab = TabHistoryEntity(privateMode = isPrivate, url = "#Home", snapshotPath = "")
        val tid = dao.insert(tab)
        // The row id returned by insert goes into the copy's first constructor field before the
        // tab is put into TabHistory.
        return tab.copy(tid.toInt()).apply { TabHistory.put(this) }
    }

}

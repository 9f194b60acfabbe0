/*
 * Captures a view as an RGB_565 bitmap and compresses it. When that yields a bitmap, it replaces
 * the current tab's snapshot file and stores the new URL and time.
 */
package com.ixvodor.browser.tab_history

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveViewSnapshot(
    sourceView: View,
    sourceUrl: String,
    onComplete: (() -> Unit)?
) {
    runCatching {
        val value = TabHistory.get() ?: return@runCatching
        val bitmap = with(TabHistoryBuilder) { sourceView.drawToBitmap(Bitmap.Config.RGB_565).compress() }
        // When compression returns null, the old snapshot and entry stay, yet onComplete still
        // runs.
        if (bitmap != null) {
            if (value.snapshotPath.isNotEmpty()) {
                File(value.snapshotPath).delete()
            }
            val time: Long = System.currentTimeMillis()
            val img: String = TabHistoryBuilder.createdNewSnapshotImg(bitmap, time)
            TabHistory.put(value.copy(url = sourceUrl, snapshotPath = img, createTime = time))
        }
        // Any exception, including one from drawToBitmap on a view not laid out, skips this
        // callback and is only printed.
        withContext(Dispatchers.Main) {
            onComplete?.invoke()
        }
    }.onFailure {
        it.printStackTrace()
    }
}

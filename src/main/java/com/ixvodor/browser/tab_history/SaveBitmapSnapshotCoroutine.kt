/*
 * Replaces the current tab's snapshot with the given bitmap. It deletes the old image file, writes
 * a new one stamped with the current time, and stores the entry with the new URL.
 */
package com.ixvodor.browser.tab_history

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBitmapSnapshot(
    sourceBitmap: Bitmap,
    sourceUrl: String,
    onComplete: (() -> Unit)?
) {
    runCatching {
        // With no current tab, the block ends quietly and onComplete is not called.
        val value = TabHistory.get() ?: return@runCatching
        if (value.snapshotPath.isNotEmpty()) {
            File(value.snapshotPath).delete()
        }
        val time: Long = System.currentTimeMillis()
        val img: String = TabHistoryBuilder.createdNewSnapshotImg(sourceBitmap, time)
        TabHistory.put(value.copy(url = sourceUrl, snapshotPath = img, createTime = time))
        withContext(Dispatchers.Main) {
            onComplete?.invoke()
        }
    }.onFailure {
        it.printStackTrace()
    }
}

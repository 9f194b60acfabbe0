/*
 * Wraps pending notifications and their icons; execute passes only the notification count and the
 * icon list to NotificationUtil.
 */
package app.cleanup

import android.graphics.Bitmap
import com.ixvodor.base.service.NtfCleanEntity
import com.elletra.notification.utils.NotificationUtil

/**
 * 按待清理通知的数量与收集到的应用图标，启动或更新通知清理的通知。
 */
class NtfCleanTask(
    private val ntfs: List<NtfCleanEntity>,
    private val bitmapList: List<Bitmap?>,
) {
    suspend fun execute() {
        NotificationUtil.startOrUpdatePerNtfForClean(ntfs.size, bitmapList)
    }
}

/*
 * Passes the clean notification request to NotificationUtil through the AutoService-registered
 * INtfServiceProxy interface, with the size and bitmaps unchanged.
 */
package com.elletra.notification.service

import android.graphics.Bitmap
import com.google.auto.service.AutoService
import com.ixvodor.base.service.INtfServiceProxy
import com.elletra.notification.utils.NotificationUtil

@AutoService(INtfServiceProxy::class)
class NtfServiceProxy : INtfServiceProxy {

    override fun startOrUpdatePerNtfForClean(totalSize: Int, bmpList: List<Bitmap>) {
        NotificationUtil.startOrUpdatePerNtfForClean(totalSize, bmpList)
    }
}

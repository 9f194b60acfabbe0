/*
 * Declares the notification-clean contract; get() returns the single implementation that
 * ServiceManager resolves and caches.
 */
package com.ixvodor.base.service

import android.graphics.Bitmap

interface INtfServiceProxy {
    fun startOrUpdatePerNtfForClean(totalSize: Int = 0, bmpList: List<Bitmap> = ArrayList())

    companion object{
        fun get(): INtfServiceProxy {
            return ServiceManager.load(INtfServiceProxy::class.java)
        }
    }
}

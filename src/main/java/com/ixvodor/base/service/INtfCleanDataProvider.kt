/*
 * Access to stored NtfCleanEntity items: queryAll returns a mutable list and deleteAll removes
 * them. It also resets the notification flow and opens a guide page from a Context.
 */
package com.ixvodor.base.service

import android.content.Context

interface INtfCleanDataProvider {

    fun queryAll(): MutableList<NtfCleanEntity>

    fun deleteAll()

    fun resetNotificationFlow()

    fun openNtfManageGuidePage(context: Context)
    companion object {
        fun get(): INtfCleanDataProvider = ServiceManager.load(INtfCleanDataProvider::class.java)
    }
}

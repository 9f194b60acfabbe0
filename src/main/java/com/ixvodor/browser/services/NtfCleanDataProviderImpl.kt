/*
 * Gives the base module, through AutoService, access to the notification cleaner's stored records,
 * converting database rows into NtfCleanEntity objects. It also deletes those records, resets the
 * listener's flow and opens the permission guide page.
 */
package com.ixvodor.browser.services

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.ixvodor.base.service.INtfCleanDataProvider
import com.ixvodor.base.service.NtfCleanEntity
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.guide.GrantPermissionGuideActivity

@AutoService(INtfCleanDataProvider::class)
class NtfCleanDataProviderImpl: INtfCleanDataProvider {
    override fun queryAll(): MutableList<NtfCleanEntity> =
        AppDatabase.get.notificationCleanerDao().queryAll().map {
            NtfCleanEntity(it.pkgName, it.appName, it.content, it.time)
        }.toMutableList()

    override fun deleteAll() {
        return AppDatabase.get.notificationCleanerDao().deleteAll()
    }

    override fun resetNotificationFlow() {
        CustomNotificationListener.clear()
    }

    override fun openNtfManageGuidePage(context: Context) {
        val intent = Intent(context, GrantPermissionGuideActivity::class.java)
        // Needed because the given context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

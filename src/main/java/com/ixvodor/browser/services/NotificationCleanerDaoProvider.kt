/*
 * Hands out the notification cleaner DAO from AppDatabase.get, typed only as Any.
 */
package com.ixvodor.browser.services

import com.ixvodor.browser.database.AppDatabase

object NotificationCleanerDaoProvider: () -> Any {
    override fun invoke() = AppDatabase.get.notificationCleanerDao()
}

/*
 * Supplies the file conversion DAO as a no-argument function, fetching it from AppDatabase.get on
 * every call.
 */
package com.ixvodor.browser.services

import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.dao.FileConversionDao

object FileConversionDaoProvider: () -> FileConversionDao {
    override fun invoke(): FileConversionDao {
        return AppDatabase.get.fileConversionDao()
    }
}

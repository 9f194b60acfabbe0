/*
 * Wipes stored browser data on request: bookmarks, browsing history and search history through
 * their DAOs, the cookie store, and the pool of WebViews. @AutoService registers the class so that
 * java.util.ServiceLoader can find it as an IDataBaseOperate.
 */
package com.ixvodor.browser.services

import android.webkit.CookieManager
import com.google.auto.service.AutoService
import com.ixvodor.base.service.IDataBaseOperate
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.webview.WebViewPool

@AutoService(IDataBaseOperate::class)
class DataBaseOperate : IDataBaseOperate {

    override suspend fun clearBookMarks() {
        AppDatabase.get.bookmarksDao().deleteAll()
    }

    override suspend fun clearBrowsingHistory() {
        AppDatabase.get.webHistoryDao().deleteAll()
    }

    override suspend fun clearSearchHistory() {
        AppDatabase.get.searchHistoryDao().deleteAll()
    }

    override suspend fun clearCookies() {
        val cookiesManager = CookieManager.getInstance()
        // A null callback means the caller is not told when the removal ends. flush then writes
        // the cookie store to disk.
        cookiesManager.removeAllCookies(null)
        cookiesManager.flush()
    }

    override suspend fun clearWebViewCache() {
        WebViewPool.clear()
    }
}

/*
 * Removes the stored history rows for a URL and ignores any failure.
 */
package app.history.collect

import com.ixvodor.browser.database.AppDatabase

suspend fun deleteHistoryByUrl(url: String) {
    try {
        AppDatabase.get.webHistoryDao().deleteByUrl(url)
    } catch (e: Throwable) { }
}

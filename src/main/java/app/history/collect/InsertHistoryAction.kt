/*
 * Writes one history entity through the DAO and discards any error the insert throws.
 */
package app.history.collect

import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.entity.HistoryEntity

suspend fun insertHistory(entity: HistoryEntity) {
    try {
        AppDatabase.get.webHistoryDao().insert(entity)
    } catch (e: Throwable) { }
}

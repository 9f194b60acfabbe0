/*
 * Calls deleteAll(true), then either restores the first entry from queryFirst(false) as the
 * current tab history or falls back to TabHistoryBuilder.preLoad.
 */
package app.startup2

import com.ixvodor.browser.database.dao.TabHistoryDao
import com.ixvodor.browser.tab_history.TabHistory
import com.ixvodor.browser.tab_history.TabHistoryBuilder

internal suspend fun restoreTabHistory(tabHistoryDao: TabHistoryDao) {
    val tabHistory = TabHistory.get()
    tabHistoryDao.deleteAll(true)
    // A null TabHistory counts as not private and falls through to preLoad.
    if (tabHistory?.privateMode == true) {
        val firstPrivate = tabHistoryDao.queryFirst(false)
        if (firstPrivate != null) {
            TabHistory.put(firstPrivate)
            return
        }
    }
    TabHistoryBuilder.preLoad()
}

/*
 * Restores saved tab history at startup through a synchronous initializer. It launches the restore
 * on IO and returns before the restore finishes.
 */
package com.ixvodor.browser.initializer

import android.content.Context
import androidx.startup.Initializer
import app.startup2.restoreTabHistory
import com.ixvodor.browser.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabHistoryInitializer : Initializer<Unit> {

    /** The database that the restore reads needs the application context that BaseInitializer sets. */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(BaseInitializer::class.java)
    }

    override fun create(p0: Context) {
        // The DAO is fetched on the calling thread before the coroutine starts, so only the
        // restore itself runs on IO.
        val dao = AppDatabase.get.tabHistoryDao()
        CoroutineScope(Dispatchers.IO).launch { restoreTabHistory(dao) }
    }
}

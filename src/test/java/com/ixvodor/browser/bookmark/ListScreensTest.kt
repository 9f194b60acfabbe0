/*
 * Drives the bookmarks and history screens through AppHost against the app's shared database. Rows
 * are inserted with the DAOs, and the screen text is checked for the rows, their order and the
 * empty state. The test then taps Delete and waits for both the row count and the screen to drop
 * the removed row.
 */
package com.ixvodor.browser.bookmark

import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.entity.BookmarksEntity
import com.ixvodor.browser.database.entity.HistoryEntity
import com.ixvodor.browser.history.HistoryActivity
import com.przeglax.browser.AppHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class ListScreensTest {
    /**
     * Runs DAO suspend calls from the test thread on Dispatchers.IO and returns their result, so
     * it also works inside until conditions.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun bookmarksShowTheirRowsOrTheEmptyStateAndDeleteARow() {
        val host = AppHost().start(AppHost.intent(BookmarksActivity::class.java.name, null, null))
        val dao = AppDatabase.get.bookmarksDao()
        // Rows left by other tests in the shared database would hide the empty state.
        io { dao.deleteAll() }
        host.until { screenText().contains("No bookmarks yet") }
        // Leaves the empty screen; a new screen is started after the inserts below.
        host.step("back")

        io {
            dao.insert(BookmarksEntity(url = "https://a.example/", urlTitle = "Page A", type = "web", createTime = 1))
            dao.insert(BookmarksEntity(url = "https://b.example/", urlTitle = "Page B", type = "web", createTime = 2))
        }
        val list = AppHost().start(AppHost.intent(BookmarksActivity::class.java.name, null, null)).until { screenText().contains("Page A") }
        val text = list.screenText()
        // Page B (createTime 2) appears above Page A: newest first.
        assertTrue(text, text.indexOf("Page B") in 0 until text.indexOf("Page A"))
        // The tap should remove Page B, the top row, leaving one row in the table.
        list.step("tap:Delete").until { io { dao.queryCount() } == 1 && !screenText().contains("Page B") }
    }

    @Test
    fun historyShowsTheVisitedPagesOrTheEmptyStateAndDeletesOne() {
        // The menu opens the screen with type HISTORIES; the rows come from the DAO's flow.
        val host = AppHost().start(AppHost.intent(HistoryActivity::class.java.name, "type=HISTORIES", null)).until { screenText().contains("No history yet") }
        // The history table starts empty here: the empty state was already seen above.
        val dao = AppDatabase.get.webHistoryDao()
        io {
            dao.insert(HistoryEntity(url = "https://a.example/", type = "WB"))
            dao.insert(HistoryEntity(url = "https://b.example/", type = "WB"))
        }
        // The rows appear on the open screen without restarting it.
        host.until { screenText().contains("https://b.example/") }
        val text = host.screenText()
        // Here a.example, inserted first, is listed above b.example.
        assertTrue(text, text.indexOf("https://a.example/") in 0 until text.indexOf("https://b.example/"))
        // The tap removes a.example, the top row, leaving one row.
        host.step("tap:Delete").until { io { dao.queryCount() } == 1 && !screenText().contains("https://a.example/") }
    }
}

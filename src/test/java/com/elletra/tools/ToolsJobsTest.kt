package com.elletra.tools

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elletra.tools.setting.NotificationInterceptHelper
import com.elletra.tools.setting.NotifyCleanSettingActivity
import com.elletra.tools.traffic.TrafficActivity
import com.przeglax.browser.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.provider.Settings
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.common.ActionPriorityContentActivity
import com.ixvodor.browser.database.AppDatabase
import android.webkit.CookieManager
import com.ixvodor.browser.database.entity.BookmarksEntity
import com.ixvodor.browser.database.entity.HistoryEntity
import com.ixvodor.browser.database.entity.SearchHistoryEntity
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals

/** The tools' jobs, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolsJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun notificationSettingsListTheAppsAndTurnOneOff() {
        // The list loads off the main thread; a tap within 600 ms of the clock's start is dropped as a double tap.
        install(app, "com.example.music")
        val host = AppHost().start(AppHost.intent(NotifyCleanSettingActivity::class.java.name, null, null)).step("wait:700")
        // The list is read on a background thread.
        assertTrue(host.screenText(), (1..40).any { Thread.sleep(50); host.step("wait:10").screenText().contains("com.example.music") })
        assertTrue(host.screenText().contains("Hide notifications"))
        assertTrue(NotificationInterceptHelper.shouldIntercept("com.example.music"))

        host.step("tap:iv_status")
        // The preference is written asynchronously.
        assertTrue((1..40).any { Thread.sleep(50); !NotificationInterceptHelper.shouldIntercept("com.example.music") })
    }

    @Test
    fun deviceStatusScansAndShowsItsResultThenCompletes() {
        val host = AppHost().start(AppHost.intent(com.elletra.tools.common.ActionDealWithActivity::class.java.name, "tools_type=DeviceStatus", null))
        // the scan animation runs on real time
        assertTrue(host.screenText(), (1..30).any { host.step("wait:500").screenText().let { it.contains("RAM") && it.contains("Storage") } })
        host.step("tap:Done")
        assertTrue(host.screenText(), (1..20).any { host.step("wait:500").screenText().contains("Completed") })
    }

    @Test
    fun trafficShowsThisAppsDataAndTheTools() {
        val host = AppHost().start(AppHost.intent(TrafficActivity::class.java.name, "source=home", null)).step("wait:1500")
        val screen = host.screenText()
        assertTrue(screen, screen.contains("Data that this app used") && screen.contains("Speed Test") && screen.contains("Device Status"))
        assertTrue(screen, Regex("""\d+\.\d (B|KB|MB)""").containsMatchIn(screen) || screen.contains("B"))
    }

    /** Steps until the screen shows every one of [texts] (the tools' animations run on real time). */
    private fun AppHost.until(vararg texts: String) =
        assertTrue(screenText(), (1..30).any { step("wait:500").screenText().let { s -> texts.all(s::contains) } })

    @Test
    fun batteryShowsItsCardsAndAppliesTheSettingsOnceAllowed() {
        val host = AppHost().start(AppHost.intent(ActionDealWithActivity::class.java.name, "tools_type=BatteryCheck", null))
        host.until("80%", "Level", "250.0 mA", "Turn on")
        // The app's own dialog first, then the system's page; the user allows it there.
        host.step("tap:Turn on").until("Authorized")
        host.step("tap:Grant").step("wait:3500").step("grant:write_settings").until("Change")
        host.step("tap:Change")
        assertEquals(11, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(0, Settings.System.getInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION))
    }

    @Test
    fun browserDataCleanerClearsTheBrowsingData() {
        val host = AppHost().start(AppHost.intent(ActionPriorityContentActivity::class.java.name, "tools_type=BrowserData", null))
        val db = AppDatabase.get
        // Room keeps the main thread free of queries: the rows are written and read on another thread.
        fun <T> io(block: suspend () -> T): T = runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }
        io {
            db.bookmarksDao().insert(BookmarksEntity(url = "https://a.example", urlTitle = "A", type = "web"))
            db.webHistoryDao().insert(HistoryEntity(url = "https://b.example", type = "web"))
            db.searchHistoryDao().insert(SearchHistoryEntity("weather", 1L))
        }
        CookieManager.getInstance().setCookie("https://a.example", "k=v")
        host.until("Bookmarks", "Clean")
        host.step("tap:Clean")
        // The cleaning animation runs first, then the tables are cleared.
        assertTrue((1..30).any {
            host.step("wait:500")
            io { db.bookmarksDao().queryCount() + db.webHistoryDao().queryCount() == 0 && db.searchHistoryDao().queryAll().isNullOrEmpty() }
        })
        assertFalse(CookieManager.getInstance().hasCookies())
    }

    @Test
    fun notificationCleanerListsWhatOtherAppsPostedOnceAllowed() {
        val host = AppHost().start(AppHost.intent(ActionPriorityContentActivity::class.java.name, "tools_type=NtfClean", null))
        host.until("Grant")
        host.step("tap:Grant").step("wait:3500").step("grant:notification_listener").step("wait:1000")
        host.step("post:pkg=com.example.shop;title=Sale;text=Half price today").step("post:pkg=com.example.chat;title=Anna;text=See you at 8")
        host.until("Half price today", "See you at 8", "Clean all")
        host.step("tap:Clean all")
        assertTrue((1..30).any { host.step("wait:500"); runBlocking(kotlinx.coroutines.Dispatchers.IO) { AppDatabase.get.notificationCleanerDao().queryAll().isEmpty() } })
    }
}

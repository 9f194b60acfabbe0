package com.elletra.tools

import com.przeglax.browser.startStubServer
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.elletra.tools.conversion_tool.ConversionActivity
import com.elletra.tools.conversion_tool.ConversionHistoryActivity
import com.elletra.tools.conversion_tool.ConvertingActivity
import com.elletra.tools.setting.NotificationInterceptHelper
import com.elletra.tools.setting.NotifyCleanSettingActivity
import com.elletra.tools.traffic.TrafficActivity
import com.elletra.tools.traffic.TrafficFragment
import com.prilaria.render.DocViewerActivity
import com.przeglax.browser.AppHost
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // The list (the host's apps) loads off the main thread; a tap within 600 ms of the clock's start is dropped as a double tap.
        val host = AppHost().start(AppHost.intent(NotifyCleanSettingActivity::class.java.name, null, null)).step("wait:700")
        // The list is read on a background thread.
        host.until { screenText().lines().containsAll(listOf("Mail", "Music")) }
        assertTrue(host.screenText().contains("Hide notifications"))
        assertTrue(NotificationInterceptHelper.shouldIntercept("com.example.mail"))

        // The first row's switch: Mail's.
        host.step("tap:iv_status")
        // The preference is written asynchronously.
        host.until { !NotificationInterceptHelper.shouldIntercept("com.example.mail") }
    }

    @Test
    fun deviceStatusScansAndShowsItsResultThenCompletes() {
        val host = AppHost().start(AppHost.intent(com.elletra.tools.common.ActionDealWithActivity::class.java.name, "tools_type=DeviceStatus", null))
        // the scan animation runs on real time
        host.until(15_000) { screenText().let { it.contains("RAM") && it.contains("Storage") } }
        // RAM's label gives the memory in use over the total (from the system's MemoryInfo, which moves a little), as its bar does.
        fun bytes(value: String, unit: String) = value.toDouble() * Math.pow(1024.0, listOf("B", "KB", "MB", "GB", "TB").indexOf(unit).toDouble())
        val ramLabel = Regex("RAM\\n([\\d.]+) (\\w+) / ([\\d.]+) (\\w+)")
        host.until { ramLabel.containsMatchIn(screenText()) }
        val (used, usedUnit, total, totalUnit) = ramLabel.find(host.screenText())!!.destructured
        val memory = android.app.ActivityManager.MemoryInfo().also { app.getSystemService(android.app.ActivityManager::class.java).getMemoryInfo(it) }
        assertEquals((memory.totalMem - memory.availMem).toDouble() / memory.totalMem, bytes(used, usedUnit) / bytes(total, totalUnit), 0.1)
        // Done shows the completed screen, which then gives way to the recommended tools.
        host.step("tap:Done")
        host.until(10_000) { screenText().contains("Completed") || activity is com.elletra.tools.recommend.ToolListRecommendActivity }
    }

    /** The process manager shows the memory in use (from the system's MemoryInfo) and the running apps, and marks one stopped in the system's settings. */
    @Test
    fun processManagerShowsTheMemoryUsedAndStopsARunningApp() {
        val host = AppHost().start(AppHost.intent(com.elletra.tools.common.ActionDealWithActivity::class.java.name, "tools_type=Process", null))
        host.until("Memory used", "Mail", "Music", "Shop")
        val percent = Regex("""(?m)^(\d+\.\d)%$""")
        host.until(10_000) { percent.containsMatchIn(screenText()) }
        val memory = android.app.ActivityManager.MemoryInfo().also { app.getSystemService(android.app.ActivityManager::class.java).getMemoryInfo(it) }
        val shown = percent.find(host.screenText())!!.groupValues[1].toFloat()
        assertEquals(100f * (memory.totalMem - memory.availMem) / memory.totalMem, shown, 3f)

        host.step("tap:Stop").step("stop:com.example.mail").step("back")
        host.until("Stopped")
    }

    @Test
    fun trafficShowsThisAppsDataAndTheTools() {
        val host = AppHost().start(AppHost.intent(TrafficActivity::class.java.name, "source=home", null))
            .until { screenText().let { it.contains("Data that this app used") && it.contains("Speed Test") && it.contains("Device Status") } }
        val screen = host.screenText()
        assertTrue(screen, Regex("""\d+\.\d (B|KB|MB)""").containsMatchIn(screen) || screen.contains("B"))

        // Turned (recreated), the screen keeps the one page that the system restores.
        val turned = Robolectric.buildActivity(TrafficActivity::class.java, host.activity!!.intent).setup().recreate().get()
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is TrafficFragment })
    }

    @Test
    fun anImageConvertedToPdfByTheServerOpensInTheViewerAndIsListedInTheHistory() {
        // the stand-in server (stubs/server) on the port of the setting wings.server (the pom's 8797)
        val port = java.net.URI(System.getProperty("wings.server")).port
        val server = startStubServer(port, "target/conversion-stub-server.log")
        try {
            val image = File(app.cacheDir, "photo.png").also { ImageIO.write(BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
            val host = AppHost().start(AppHost.intent(ConversionActivity::class.java.name, null, null)).step("tap:PDF")
            // The system's document picker: the user picks the image.
            shadowOf(host.activity).receiveResult(Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*"), Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            host.until { activity is ConvertingActivity }
            assertTrue(host.screenText(), host.screenText().contains("photo.png"))
            host.step("tap:Image to PDF")
            host.until(10_000) { screenText().contains("View file") }
            host.step("tap:View file")
            assertTrue(host.activity is DocViewerActivity && host.screenText().contains("photo.pdf"))
            assertTrue(File(app.filesDir, "conversion/photo.pdf").readText().startsWith("%PDF-"))

            host.step("back").step("back").step("tap:history")
            assertTrue(host.activity is ConversionHistoryActivity)
            host.until { screenText().contains("photo.pdf") }
        } finally {
            server.destroy()
        }
    }

    /** Steps until the screen shows every one of [texts], past a tool's interstitial (the tools' animations run on real time). */
    private fun AppHost.until(vararg texts: String) = untilPastAds(15_000) { screenText().let { s -> texts.all(s::contains) } }

    @Test
    fun batteryShowsItsCardsAndAppliesTheSettingsOnceAllowed() {
        val host = AppHost().start(AppHost.intent(ActionDealWithActivity::class.java.name, "tools_type=BatteryCheck", null))
        host.until("80%", "Level", "250.0 mA", "Turn on")
        // The app's own dialog first, then the system's page; the user allows it there.
        host.step("tap:Turn on").until("Authorized")
        host.step("tap:Grant").step("wait:3500").step("grant:write_settings").until("Change")
        host.step("tap:Change")
        assertEquals(76, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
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
        host.until(15_000) { io { db.bookmarksDao().queryCount() + db.webHistoryDao().queryCount() == 0 && db.searchHistoryDao().queryAll().isNullOrEmpty() } }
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
        host.until(15_000) { runBlocking(kotlinx.coroutines.Dispatchers.IO) { AppDatabase.get.notificationCleanerDao().queryAll().isEmpty() } }
        // What comes after the clean stays for the next one.
        host.step("post:pkg=com.example.shop;title=Later;text=Back in stock").step("wait:3000")
        assertEquals(listOf("Back in stock"), runBlocking(kotlinx.coroutines.Dispatchers.IO) { AppDatabase.get.notificationCleanerDao().queryAll().map { it.content } })
    }
}

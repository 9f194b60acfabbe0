/*
 * Checks the rules behind the browser's jobs on a Robolectric app started through AppHost,
 * reaching past the screens into view models, WebViewPool and EventLoggerManager. Background work
 * is awaited with the local until, which idles the main looper and polls a condition. Database
 * calls go through io on the IO dispatcher. Several tests open the tab screen first and wait 300
 * ms, so the start's tab restore is done before the test makes tabs of its own.
 */
package com.przeglax.browser

import android.os.Looper
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.elletra.lib_third.service.EventLoggerManager
import com.ixvodor.browser.common.RemoteConfigFetcher
import com.ixvodor.browser.common.SetRemoteConfigDefaults
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.tab_history.PrivateMode
import com.ixvodor.browser.tab_history.TabHistory
import com.ixvodor.browser.tab_history.TabHistoryBuilder
import com.ixvodor.browser.tab_history.TabHistoryActivity
import com.ixvodor.browser.webview.BrowserActivity
import com.ixvodor.browser.webview.WebViewPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The rules under the browser's jobs: page snapshots, private tabs, the pool of web views, find-next, the analytics' black list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class BrowserRulesTest {

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper until [done] holds (the app's work on IO posts back to it). */
    private fun until(done: () -> Boolean) {
        // Up to 100 rounds with 50 ms sleeps, about five seconds in all, before it fails with
        // timed out.
        repeat(100) {
            // Runs what the IO work posted to the main thread before the condition is read.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out")
    }

    @Test
    fun theFinishedPageIsTheTabsSnapshot() {
        AppHost.runInitializers()
        io { TabHistoryBuilder.createNewTab(isPrivate = false) }
        AppHost().start(AppHost.intent(BrowserActivity::class.java.name, "url=https://snap.example/", null))
            .step("wait:${AppHost.PAGE_LOAD_MS + 100}")
        // The snapshot is saved in the background after the page loads, so the check polls until
        // the path is set. The file behind it must be non-empty.
        until { TabHistory.selectTab!!.snapshotPath.isNotEmpty() }
        assertTrue(File(TabHistory.selectTab!!.snapshotPath).length() > 0)
        assertEquals("https://snap.example/", TabHistory.selectTab!!.url)
    }

    @Test
    fun removingPrivateTabsSelectsTheLastOneLeftThenOpensANewOne() {
        // The start's restore (it drops the private tabs of an earlier run) is over before the tabs are made.
        val screen = AppHost().start(AppHost.intent(TabHistoryActivity::class.java.name, null, null)).step("wait:300")
        // Two private tabs are made after the restore, so the private list should hold just these
        // two.
        val first = io { TabHistoryBuilder.createNewTab(isPrivate = true) }!!
        val second = io { TabHistoryBuilder.createNewTab(isPrivate = true) }!!
        val tabs = (screen.activity as TabHistoryActivity).viewModel
        // The private view lists only private tabs.
        tabs.visitorMode.value = PrivateMode
        until { tabs.tabHistoryList.value?.size == 2 }
        tabs.removeTab(second)
        // Removing the selected second tab selects first, the one left.
        until { tabs.selectedTab.value == first && tabs.tabHistoryList.value?.size == 1 }
        tabs.removeTab(tabs.tabHistoryList.value!!.single())
        // Removing the last private tab signals a move home and leaves one new private tab in the
        // list.
        until { tabs.navigatHomeLiveData.value != null && tabs.tabHistoryList.value?.size == 1 }
        assertTrue(tabs.tabHistoryList.value!!.single().let { it.privateMode && it.id != first.id })
    }

    @Test
    fun thePoolKeepsTheWebViewsOfTheTenLastTabs() {
        AppHost().start(AppHost.intent(TabHistoryActivity::class.java.name, null, null)).step("wait:300")
        // Eleven tabs, each followed by one obtain from the pool.
        val views = (1..11).map {
            io { TabHistoryBuilder.createNewTab(isPrivate = false) }
            WebViewPool.obtain()
        }
        // Sorted ids put the eleven largest at the end. With 14 ids, ids[3] must be inactive and
        // ids[4] to ids[13] active.
        val ids = io { AppDatabase.get.tabHistoryDao().queryAll(privateMode = false).first() }.map { it.id }.sorted()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(WebViewPool.isActive(ids[ids.size - 11]))
        assertTrue((ids.size - 10 until ids.size).all { WebViewPool.isActive(ids[it]) })
        // Each obtain returned its own WebView.
        assertTrue(views.distinct().size == 11)
    }

    @Test
    fun findNextWithoutMatchesSaysSoAndStaysPut() {
        val host = AppHost().start(AppHost.intent(BrowserActivity::class.java.name, "url=https://example.com/", null))
            .step("wait:${AppHost.PAGE_LOAD_MS + 100}").step("tap:iv_menu").step("tap:Find in page").step("type:zz").step("tap:nextIv")
        assertTrue(host.screenText().lines().contains("0 of 0"))
        // The toast is the app's own no-match text, read from its string resource.
        assertEquals(host.activity!!.getString(com.ixvodor.browser.R.string.toast_no_match_context), ShadowToast.getTextOfLatestToast())
    }

    /** EventLoggerManager reads the cloud switch frequent_punching_start when it is made: at 1, it drops the black-listed events. */
    @Test
    fun theCloudSwitchDropsTheBlackListedEvents() {
        val host = AppHost().start(AppHost.intent(TabHistoryActivity::class.java.name, null, null)).step("wait:300")
        // This event is logged before the switch is set, so it must be recorded.
        EventLoggerManager().firebaseEvent("pop_limitation", "switch_off")
        // The switch set as the app's cloud editor saves it.
        val values = mutableStateMapOf<String, String>().also { RemoteConfigFetcher(it).fetch() }
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch { SetRemoteConfigDefaults(mutableStateOf("1"), values as SnapshotStateMap<String, Any>, "frequent_punching_start") }
        // Idling runs the launched coroutine, so the switch is set before new loggers are made.
        shadowOf(Looper.getMainLooper()).idle()
        // New loggers read the switch when they are made. The test expects pop_limitation to be
        // dropped and tab_detail_click to be kept.
        EventLoggerManager().run { firebaseEvent("pop_limitation", "switch_on"); firebaseEvent("tab_detail_click", "switch_on") }
        val events = host.events().lines()
        assertTrue(events.contains("[event] pop_limitation {aa_type=switch_off, style=}"))
        assertFalse(events.contains("[event] pop_limitation {aa_type=switch_on, style=}"))
        assertTrue(events.contains("[event] tab_detail_click {aa_type=switch_on, style=}"))
    }
}

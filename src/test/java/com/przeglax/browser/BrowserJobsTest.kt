/*
 * Drives the browser's screens end to end under Robolectric through AppHost, which starts an
 * activity from a class name, extras and data and then runs text steps such as tap, type, wait,
 * speak and back. Each test checks what the screen shows, the URL its WebView last loaded, and
 * rows the app wrote to AppDatabase. Database reads go through io, which blocks the test thread on
 * the IO dispatcher, and AppHost.until re-checks a condition as the app's background work posts
 * back. Tabs and database rows can carry over between tests in one JVM, so some checks compare
 * counts before and after a step rather than fixed totals.
 */
package com.przeglax.browser

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.browser.R
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.history.HistoryActivity
import com.ixvodor.browser.search.SearchActivity
import com.ixvodor.browser.search.voice.SpeechActivity
import com.ixvodor.browser.tab_history.PrivateHistoryFragment
import com.ixvodor.browser.tab_history.TabHistory
import com.ixvodor.browser.tab_history.TabHistoryActivity
import com.ixvodor.browser.tab_history.TabHistoryBuilder
import com.ixvodor.browser.webview.BrowserActivity
import com.ixvodor.browser.guide.DefaultBrowserDialogHandler
import com.ixvodor.browser.guide.GrantPermissionGuideActivity
import com.ixvodor.browser.setting.AboutActivity
import com.ixvodor.browser.utils.generateFullUrl
import com.ixvodor.browser.webview.CommonWebActivity
import com.ixvodor.browser.webview.WebGameContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The browser's jobs that run from their own screens: pages, search, voice search, tabs, about, the web game, the guides. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class BrowserJobsTest {

    /**
     * Walks every root breadth-first, one level at a time: each level is the children of the
     * previous level's ViewGroups, and ifEmpty ends the sequence when a level has none. For root,
     * then FrameLayout, then WebView, the levels flatten to those three views. last() picks the
     * WebView found latest, the deepest one in the last root, and it throws if the screen holds
     * none.
     */
    private fun AppHost.webView(): WebView =
        roots().flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten() }
            .filterIsInstance<WebView>().last()

    @Test
    fun aboutOpensThePrivacyPolicyAndTheTermsInTheWebPage() {
        // The step taps the view whose text reads Privacy Policy, which opens that page in the
        // shared web screen.
        val host = AppHost().start(AppHost.intent(AboutActivity::class.java.name, null, null)).step("tap:Privacy Policy")
        assertTrue(host.activity is CommonWebActivity)
        assertEquals("https://policy.example/privacy", shadowOf(host.webView()).lastLoadedUrl)
        // The label must show on at least two lines of the web screen's text, not only once.
        assertTrue(host.screenText().lines().count { it == "Privacy Policy" } >= 2)
        // iv_back returns to the About screen, so its second link can be tapped and checked
        // against the same WebView lookup.
        host.step("tap:iv_back").step("tap:Terms of Use")
        assertEquals("https://policy.example/terms", shadowOf(host.webView()).lastLoadedUrl)
    }

    @Test
    fun webGameCoversThePageUntilItHasLoaded() {
        // The url extra is passed in the extras string as key=value.
        val host = AppHost().start(AppHost.intent(WebGameContainerActivity::class.java.name, "url=https://game.example/play", null))
        // Until the page has loaded, the screen shows the Loading cover over the game.
        assertTrue(host.screenText().contains("Loading"))
        // 100 ms past AppHost.PAGE_LOAD_MS lets the page finish, so the cover is gone by the next
        // check.
        host.step("wait:${AppHost.PAGE_LOAD_MS + 100}")
        assertFalse(host.screenText().contains("Loading"))
        assertEquals("https://game.example/play", shadowOf(host.webView()).lastLoadedUrl)

        // Text that is not an address makes the screen close itself, so no activity is left.
        val bad = AppHost().start(AppHost.intent(WebGameContainerActivity::class.java.name, "url=not a url", null))
        assertEquals(null, bad.activity)
    }

    @Test
    fun guideClosesOnTapAndTheDefaultBrowserDialogLeadsToTheSystemSetting() {
        // Tapping close_window finishes the guide, and no activity is left after it.
        val host = AppHost().start(AppHost.intent(GrantPermissionGuideActivity::class.java.name, null, null)).step("tap:close_window")
        assertEquals(null, host.activity)

        // A bare AppCompatActivity hosts the handler: the handler is made after create and before
        // start and resume.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val handler = DefaultBrowserDialogHandler(controller.get())
        controller.start().resume()
        handler.handleRequest()
        // A second on the main looper lets the dialog posted by handleRequest appear before its OK
        // button is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The OK button is expected to start an intent with the system's default-apps settings
        // action.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
    }

    @Test
    fun typedTextIsOpenedAsAnAddressOrSearchedFor() {
        assertEquals("https://a.example/x?q=1", generateFullUrl("https://a.example/x?q=1"))
        assertEquals("http://www.example.com", generateFullUrl("example.com"))
        assertEquals("http://www.example.net", generateFullUrl("www.example.net"))
        // Text with a space is searched for, and each space becomes a plus sign in the query.
        assertEquals("https://www.google.com/search?q=kotlin+flow", generateFullUrl("kotlin flow"))
        // Too short to be a host: searched for.
        assertEquals("https://www.google.com/search?q=.com", generateFullUrl(".com"))
    }

    /**
     * Blocks the test thread on Dispatchers.IO, so DAO calls run off the main thread and their
     * result comes back to the assertion. It is also used inside until conditions.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun browserLoadsThePageRecordsTheVisitAndSavesTheBookmark() {
        // The user browses in a normal tab (the start's restore selects one in the background).
        AppHost.runInitializers()
        // Initializers run first so AppDatabase is ready, and a normal tab is made for the page to
        // load into.
        io { TabHistoryBuilder.createNewTab(isPrivate = false) }
        val host = AppHost().start(AppHost.intent(BrowserActivity::class.java.name, "url=https://example.com/", null))
        assertTrue(host.screenText().contains("example.com"))
        host.step("wait:${AppHost.PAGE_LOAD_MS + 100}")
        assertEquals("https://example.com/", shadowOf(host.webView()).lastLoadedUrl)
        // The visit is written in the background, so this polls until its row exists with type WB.
        host.until { io { AppDatabase.get.webHistoryDao().findHistoryByUrl("https://example.com/") }?.type == "WB" }
        // Find in page: the engine counts the matches in the page (its title, example.com).
        host.step("tap:iv_menu").step("tap:Find in page").step("type:e")
        // Typing e counts two matches and shows the first one.
        assertTrue(host.screenText().lines().contains("1 of 2"))
        // nextIv steps to the second match.
        host.step("tap:nextIv")
        assertTrue(host.screenText().lines().contains("2 of 2"))
        // The bookmark is saved in the background, so the step waits until exactly one bookmark
        // row exists.
        host.step("tap:closeFindIv").step("tap:iv_menu").step("tap:Add bookmark").until { io { AppDatabase.get.bookmarksDao().queryCount() } == 1 }
        host.step("tap:Edit").step("tap:Save").step("wait:300")
        // The edit took the place of the bookmark that the menu added.
        assertEquals(1, io { AppDatabase.get.bookmarksDao().queryCount() })
        // The menu's History lists the visit.
        host.step("tap:iv_menu").step("tap:History").until { activity is HistoryActivity && screenText().lines().contains("https://example.com/") }
        // The first back closes History, and the second closes the browser.
        host.step("back")
        host.step("back")
        assertEquals(null, host.activity)
    }

    @Test
    fun aPrivateTabOpenedFromTheBrowsersMenuKeepsNoHistory() {
        AppHost.runInitializers()
        io { TabHistoryBuilder.createNewTab(isPrivate = false) }
        // The tab screen opens from the browser's menu. The 300 ms wait lets its list load before
        // the normal tabs are counted.
        val host = AppHost().start(AppHost.intent(BrowserActivity::class.java.name, "url=https://example.com/", null))
            .step("wait:${AppHost.PAGE_LOAD_MS + 100}").step("tap:iv_menu").step("tap:Tabs").step("wait:300")
        // Counts the normal tabs before the private trash, to show afterwards that none were
        // removed.
        val normalTabs = io { AppDatabase.get.tabHistoryDao().queryAll(privateMode = false).first() }.size
        // The private side's trash clears the private tabs alone and opens a new private one.
        host.step("tap:private_tab").step("wait:300").step("tap:btn_trash").until { activity is BrowserActivity && TabHistory.selectTab?.privateMode == true }
        assertEquals(normalTabs, io { AppDatabase.get.tabHistoryDao().queryAll(privateMode = false).first() }.size)
        // A search typed in the private tab goes through the same address bar as a normal one.
        host.step("tap:tv_input_content").step("type:incognito").step("tap:tv_search").step("wait:${AppHost.PAGE_LOAD_MS + 100}")
        assertEquals("https://www.google.com/search?q=incognito", shadowOf(host.webView()).lastLoadedUrl)
        // The private search leaves no web history row.
        assertEquals(null, io { AppDatabase.get.webHistoryDao().findHistoryByUrl("https://www.google.com/search?q=incognito") })
    }

    @Test
    fun searchOpensTheBrowserOnTheWordAndKeepsItAsASuggestion() {
        val host = AppHost().start(AppHost.intent(SearchActivity::class.java.name, null, null))
        // A search started with no extras shows no private-mode label.
        assertFalse(host.screenText().contains("Private mode"))
        host.step("type:kotlin").step("tap:tv_search").step("wait:300")
        assertTrue(host.activity is BrowserActivity)
        assertEquals("https://www.google.com/search?q=kotlin", shadowOf(host.webView()).lastLoadedUrl)
        // The keyword is stored in the background, so the check polls until it is saved.
        host.until { io { AppDatabase.get.searchHistoryDao().queryAll() }.orEmpty().any { it.keywords == "kotlin" } }
        // A new search screen lists the saved word among its suggestions.
        AppHost().start(AppHost.intent(SearchActivity::class.java.name, null, null)).until { screenText().lines().contains("kotlin") }
    }

    @Test
    fun spokenWordsAreSearched() {
        // The spoken phrase is searched after the 1100 ms wait, and its space becomes a plus sign
        // in the query.
        val host = AppHost().start(AppHost.intent(SpeechActivity::class.java.name, null, null))
            .step("speak:weather today").step("wait:1100")
        assertTrue(host.activity is BrowserActivity)
        assertEquals("https://www.google.com/search?q=weather+today", shadowOf(host.webView()).lastLoadedUrl)
        host.until { io { AppDatabase.get.searchHistoryDao().queryAll() }.orEmpty().any { it.keywords == "weather today" } }
    }

    @Test
    fun tabsListTheOpenTabsSwitchModeClearAndAdd() {
        // Waits until the start has selected a tab and the list holds at least one card.
        val host = AppHost().start(AppHost.intent(TabHistoryActivity::class.java.name, null, null))
            .until { TabHistory.selectTab != null && (activity?.findViewById<RecyclerView>(R.id.list_view)?.adapter?.itemCount ?: 0) >= 1 }
        val tabs = host.activity as TabHistoryActivity
        // The start restored or made the first tab, a normal one.
        val first = TabHistory.selectTab!!
        // One card for each open normal tab (an earlier test in this JVM may have left more).
        val open = tabs.findViewById<RecyclerView>(R.id.list_view).adapter!!.itemCount
        // The normal-tab badge shows the same number as the card count.
        assertEquals("$open", tabs.viewbinding.publicTBarge.text.toString())
        host.step("tap:private_tab").step("wait:300")
        // The private side replaces the list with a single PrivateHistoryFragment.
        assertTrue(tabs.isPrivateMode && tabs.supportFragmentManager.fragments.single() is PrivateHistoryFragment)
        // The normal side's trash deletes the first tab's row and closes the screen.
        host.step("tap:normal_tab").step("tap:btn_trash").until { io { AppDatabase.get.tabHistoryDao().findTabById(first.id) } == null && activity == null }
        val add = AppHost().start(AppHost.intent(TabHistoryActivity::class.java.name, null, null)).step("wait:300")
        // The count before the add, so the add is checked as exactly one more row.
        val tabsBefore = io { AppDatabase.get.tabHistoryDao().queryCount() }
        val selectedBefore = TabHistory.selectTab!!.id
        // "+" added a normal tab and selected it, so the page opened next goes into it.
        add.step("tap:btn_add").until { activity is BrowserActivity && io { AppDatabase.get.tabHistoryDao().queryCount() } == tabsBefore!! + 1 }
        val added = TabHistory.selectTab!!
        // The selected tab equals its stored row, and it is a new normal tab.
        assertEquals(added, io { AppDatabase.get.tabHistoryDao().findTabById(added.id) })
        assertFalse(added.privateMode || added.id == selectedBefore)
    }

    /** Job 30: the tab screen's `+` is logged through EventLoggerManager, and Firebase Analytics records the event. */
    @Test
    fun theTabScreensPlusIsRecordedByFirebaseAnalytics() {
        val host = AppHost().start(AppHost.intent(TabHistoryActivity::class.java.name, null, null)).step("wait:300")
        host.events()
        host.step("tap:btn_add")
        assertTrue(host.events().lines().contains("[event] tab_detail_click {aa_type=newtab_plus, style=}"))
    }
}

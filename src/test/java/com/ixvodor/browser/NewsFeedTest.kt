/*
 * Tests the News feed against a local stub server started once for the whole class. One test
 * drives the home screen to the News tab and opens an article. The other calls NewsViewModel
 * directly and pages through the feed. The expected titles come from the stub's news.tsv: the
 * second tab-separated column, skipping blank lines and lines starting with #.
 */
package com.ixvodor.browser

import com.przeglax.browser.startStubServer
import android.os.Looper
import com.ixvodor.browser.compose.presentation.viewmodle.NewsPageState
import com.ixvodor.browser.compose.presentation.viewmodle.NewsViewModel
import com.przeglax.browser.AppHost
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The News tab's feed, from the stand-in news server (stubs/server) that the setting points at. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    companion object {
        /**
         * One fixed port is shared by the server address property and the stub process.
         */
        private const val PORT = 8797
        private var server: Process? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set before any test runs, so the app's first request already goes to the stub.
            System.setProperty("wings.server", "http://127.0.0.1:$PORT")
            server = startStubServer(PORT, "target/news-stub-server.log")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Ends the stub process after the class; nothing happens if no process was stored.
            server?.destroy()
        }
    }

    /**
     * Polls up to 200 times, idling the main looper each round so posted results get delivered,
     * then sleeping 50 ms, for about 10 s in total. On timeout it returns silently and leaves the
     * following assertions to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theHomesNewsTabListsTheServersNewsAndOpensOneInTheBrowser() {
        val titles = File("stubs/server/news.tsv").readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('\t')[1] }
        // Waits up to 10_000 until some line of the screen text equals a known title.
        val host = AppHost().start(AppHost.intent(MainActivity::class.java.name, null, null)).step("tap:News")
            .until(10_000) { screenText().lines().any { it in titles } }
        val shown = host.screenText().lines().filter { it in titles }
        // Tapping the first title shown should move the host to BrowserActivity.
        host.step("tap:${shown[0]}")
        assertTrue(host.activity is com.ixvodor.browser.webview.BrowserActivity)
    }

    @Test
    fun theFeedListsTheServersNewsThenAppendsTheNextPageWithoutRepeats() {
        AppHost.runInitializers()
        val titles = File("stubs/server/news.tsv").readLines().filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split('\t')[1] }
        val model = NewsViewModel()
        // Waits for the first page to finish. The cast below fails the test if the state is not
        // Success.
        waitFor { model.pageState.value !is NewsPageState.Loading }
        val first = (model.pageState.value as NewsPageState.Success).value
        // The first page holds the first six titles in file order.
        assertEquals(titles.take(6), first.map { it.title })
        assertTrue(first.all { it.url!!.endsWith(".html") && it.name != null })

        model.appendNews()
        // Waits until the second page has been appended and the load-more indicator has turned
        // off.
        waitFor { (model.pageState.value as NewsPageState.Success).value.size > 6 && model.visibilityNewsLoadMoreLiveData.value == false }
        val both = (model.pageState.value as NewsPageState.Success).value
        assertEquals(titles.take(12), both.map { it.title })
        // Twelve titles in order, and no item appears twice.
        assertEquals(both.size, both.toSet().size)
    }
}

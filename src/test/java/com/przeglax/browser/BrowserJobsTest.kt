package com.przeglax.browser

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.ixvodor.browser.R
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The browser's jobs that run from their own screens: about and legal pages, the web game, the guides. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class BrowserJobsTest {

    private fun AppHost.webView(): WebView =
        roots().flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten() }
            .filterIsInstance<WebView>().last()

    @Test
    fun aboutOpensThePrivacyPolicyAndTheTermsInTheWebPage() {
        val host = AppHost().start(AppHost.intent(AboutActivity::class.java.name, null, null)).step("tap:Privacy Policy")
        assertTrue(host.activity is CommonWebActivity)
        assertEquals("https://policy.example/privacy", shadowOf(host.webView()).lastLoadedUrl)
        assertTrue(host.screenText().lines().count { it == "Privacy Policy" } >= 2)
        host.step("tap:iv_back").step("tap:Terms of Use")
        assertEquals("https://policy.example/terms", shadowOf(host.webView()).lastLoadedUrl)
    }

    @Test
    fun webGameCoversThePageUntilItHasLoaded() {
        val host = AppHost().start(AppHost.intent(WebGameContainerActivity::class.java.name, "url=https://game.example/play", null))
        assertTrue(host.screenText().contains("Loading"))
        host.step("wait:${AppHost.PAGE_LOAD_MS + 100}")
        assertFalse(host.screenText().contains("Loading"))
        assertEquals("https://game.example/play", shadowOf(host.webView()).lastLoadedUrl)

        val bad = AppHost().start(AppHost.intent(WebGameContainerActivity::class.java.name, "url=not a url", null))
        assertEquals(null, bad.activity)
    }

    @Test
    fun guideClosesOnTapAndTheDefaultBrowserDialogLeadsToTheSystemSetting() {
        val host = AppHost().start(AppHost.intent(GrantPermissionGuideActivity::class.java.name, null, null)).step("tap:close_window")
        assertEquals(null, host.activity)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val handler = DefaultBrowserDialogHandler(controller.get())
        controller.start().resume()
        handler.handleRequest()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
    }

    @Test
    fun typedTextIsOpenedAsAnAddressOrSearchedFor() {
        assertEquals("https://a.example/x?q=1", generateFullUrl("https://a.example/x?q=1"))
        assertEquals("http://www.example.com", generateFullUrl("example.com"))
        assertEquals("http://www.example.net", generateFullUrl("www.example.net"))
        assertEquals("https://www.google.com/search?q=kotlin+flow", generateFullUrl("kotlin flow"))
        // Too short to be a host: searched for.
        assertEquals("https://www.google.com/search?q=.com", generateFullUrl(".com"))
    }
}

package com.przeglax.browser

import android.content.Intent
import com.ixvodor.base.common.LoadingOverlay
import com.ixvodor.base.dialog.TransFullScreenActivityDialog
import com.ixvodor.base.ext.sendBroadcastExt
import com.elletra.game.quiz.ui.GameQuizActivity
import com.ixvodor.browser.MainActivity
import com.ixvodor.browser.bookmark.BookmarksActivity
import com.ixvodor.browser.common.ActionDealWithStandardActivity
import com.ixvodor.browser.setting.AboutActivity
import com.ixvodor.browser.splash.SplashActivity
import com.ixvodor.browser.webview.BrowserActivity
import com.ixvodor.browser.webview.WebGameContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class StartTest {
    /** What a new user sees: the privacy screen (over the notification-access prompt), then, agreed, the home. */
    @Test
    fun theLauncherLeadsANewUserThroughThePrivacyScreenToTheHome() {
        val host = AppHost().start(null)
        assertTrue(host.activity is SplashActivity)
        assertTrue(host.screenText().endsWith("Skip\nTry now"))
        host.step("tap:Skip").step("tap:Start")
        assertTrue(host.activity is SplashActivity)
        host.step("tap:cb").step("tap:Start")
        // The progress screen runs on real time; the splash ad (the ad stand-in's box) that may follow is closed.
        // The home's tool grid loads off the main thread.
        host.untilPastAds(20_000) { activity is MainActivity && screenText().lines().containsAll(listOf("Search", "Tools", "Process", "Home", "News", "Options")) }
    }

    @Test
    fun homeIconsAndOptionsOpenTheirScreens() {
        val host = AppHost().start(AppHost.intent(MainActivity::class.java.name, null, null)).step("tap:Process")
        assertEquals("Process", (host.activity as ActionDealWithStandardActivity).intent.getStringExtra("tools_type"))
        host.step("back").step("tap:Options").step("tap:Bookmarks")
        assertTrue(host.activity is BookmarksActivity)
        // An AI tool opens its site in the browser.
        host.step("back").step("tap:ChatGPT")
        assertTrue(host.activity is BrowserActivity && host.screenText().lines().contains("chatgpt.com"))
        host.step("back").step("tap:Game")
        assertTrue(host.activity is WebGameContainerActivity)
        // The grid's last page, swiped to.
        host.step("back").step("swipe").step("tap:Speed")
        assertEquals("NetSpeed", host.activity!!.intent.getStringExtra("tools_type"))
        host.step("back").step("tap:Status")
        assertEquals("DeviceStatus", host.activity!!.intent.getStringExtra("tools_type"))
        // The quiz opens (under the sign-in dialogs that a new player gets).
        host.step("back").step("tap:Quiz")
        assertTrue(host.activities.any { it is GameQuizActivity })
    }

    /** The widget's buttons open the start with their key, which the home routes to the tool. */
    @Test
    fun widgetButtonsOpenTheirToolsThroughTheStart() {
        val host = AppHost().start(AppHost.intent(AboutActivity::class.java.name, null, null)).step("widget")
        assertTrue(host.screenText().lines().containsAll(listOf("Clean", "Speed", "Battery", "Process")))
        host.step("tap:process")
        assertEquals("pro", (host.activity as SplashActivity).intent.getStringExtra("src"))
        for ((key, tool) in listOf("browser_clear" to "BrowserData", "speed" to "NetSpeed", "bt" to "BatteryCheck", "pro" to "Process")) {
            val routed = AppHost().start(AppHost.intent(MainActivity::class.java.name, "src=$key", null))
            assertEquals(tool, routed.activity!!.intent.getStringExtra("tools_type"))
        }
    }

    @Test
    fun startShowsTheLoadingDialogUntilItsKeyIsBroadcast() {
        val host = AppHost().start(AppHost.intent(TransFullScreenActivityDialog::class.java.name, "uniqueKey=7", null))
        val dialog = host.activity as TransFullScreenActivityDialog
        assertTrue(dialog.body is LoadingOverlay)
        assertTrue(host.savePng(File("target/start/test.png")).length() > 0)

        dialog.sendBroadcastExt(Intent("close_dialog_action").putExtra("uniqueKey", 8))
        host.step("wait:10")
        assertFalse(dialog.isFinishing)
        dialog.sendBroadcastExt(Intent("close_dialog_action").putExtra("uniqueKey", 7))
        host.step("wait:10")
        assertTrue(dialog.isFinishing)
    }
}

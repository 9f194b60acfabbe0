package com.elletra.notification

import android.app.Activity
import com.ixvodor.browser.MainActivity
import com.ixvodor.browser.search.SearchActivity
import com.ixvodor.browser.webview.BrowserActivity
import com.przeglax.browser.AppHost
import com.przeglax.browser.startStubServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Taps on the notifications that the app posts, in a process of their own (the producers keep their pacing in statics). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class NotificationTapTest {
    companion object {
        private var server: Process? = null

        /** The stand-in server (stubs/server) that the setting points the app at, as the start does. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("wings.server", "http://127.0.0.1:8797")
            server = startStubServer(8797, "target/notification-tap-stub-server.log")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
        }
    }

    /**
     * A tap on a notification that the app posted goes through the start (its ad closed) to the screen that
     * the message names: a news item, a pushed tool, a charging message and the permanent notification's buttons.
     */
    @Test
    fun aNotificationTapOpensTheScreenItsMessageNames() {
        val host = AppHost().start(null).step("tap:Skip").step("tap:cb").step("tap:Start")
        fun until(opened: (Activity?) -> Boolean) = host.untilPastAds(20_000) { opened(activity) }
        fun tool(type: String): (Activity?) -> Boolean = { it?.intent?.getStringExtra("tools_type") == type }
        until { it is MainActivity }
        // The screen-on message is a news item (from the stand-in server's news) once they have loaded.
        host.step("home").step("broadcast:screen_on")
        fun tapWhenPosted(id: Int) {
            host.until(10_000) { notifications().contains("[notification $id]") }.step("notification:$id")
        }
        tapWhenPosted(100003)
        until { it is BrowserActivity }
        host.step("home").step("push:title=Storm;body=Forecast;source=fcm;type=deeplink://wings/type=speed")
        tapWhenPosted(100008)
        until(tool("NetSpeed"))
        host.step("home").step("broadcast:battery_changed;status=2;level=40;scale=100")
        tapWhenPosted(100001)
        until(tool("BatteryCheck"))
        for ((button, type) in listOf("Clean" to "BrowserData", "Process" to "Process", "Battery" to "BatteryCheck")) {
            host.step("home").step("notification:112211:$button")
            until(tool(type))
        }
        host.step("home").step("notification:112211:Search")
        until { it is SearchActivity }
    }
}

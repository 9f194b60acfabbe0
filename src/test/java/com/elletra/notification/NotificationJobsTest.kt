package com.elletra.notification

import com.przeglax.browser.startStubServer
import com.elletra.notification.producer.BroadCastPublisher
import com.elletra.notification.producer.HighBehaviorProducerImpl
import com.elletra.notification.producer.LowBehaviorProducerImpl
import com.ixvodor.base.dialog.TransFullScreenActivityDialog
import com.ixvodor.base.service.ServiceManager
import com.ixvodor.browser.common.PrefHelper
import com.przeglax.browser.AppHost
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Notifications and keep-alive, push and its token bind, as the app runs them from its start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class NotificationJobsTest {
    companion object {
        private const val PORT = 8797
        private var server: Process? = null

        /** The stand-in server (stubs/server) that the setting points the app at, as the start does. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("wings.server", "http://127.0.0.1:$PORT")
            server = startStubServer(PORT, "target/notification-stub-server.log")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
        }
    }

    /**
     * A new process for each start: what an earlier start in this JVM left in the app's statics
     * (the producers' registered flags, the loaded services) is dropped first.
     */
    private fun start(): AppHost {
        for (type in listOf(LowBehaviorProducerImpl::class.java, HighBehaviorProducerImpl::class.java, BroadCastPublisher::class.java)) {
            type.getDeclaredField("installed").apply { isAccessible = true }.setBoolean(null, false)
        }
        (ServiceManager::class.java.getDeclaredField("serviceMap").apply { isAccessible = true }.get(ServiceManager) as MutableMap<*, *>).clear()
        return AppHost().start(AppHost.intent(TransFullScreenActivityDialog::class.java.name, "uniqueKey=1", null))
    }

    @Test
    fun theStartPutsUpTheToolNotificationAndBroadcastsMakeTheProducersPost() {
        val host = start()
        assertTrue(host.notifications(), host.notifications().contains("[notification 112211] -- --b/s | -- --b/s | Clean | Process | Battery | Search"))

        host.step("home").step("broadcast:screen_on").until(10_000) { Regex("\\[notification 10000\\d]").containsMatchIn(notifications()) }

        host.step("broadcast:battery_changed;status=2;level=40;scale=100")
            .until(10_000) { notifications().contains("[notification 100001]  | Charging slowly? Check now") }
    }

    @Test
    fun aPushMessageIsShownAndTheTokenIsBoundToThePushServer() {
        val host = start()
        host.step("push:title=Hello;body=From push")
        assertTrue(host.notifications(), host.notifications().contains("Hello | From push"))

        // The server answers code 1 for the request that the app built; the app then keeps the token.
        host.until { PrefHelper.read("notification_push_token", "").isNotEmpty() }
        assertEquals("host-fcm-token-" + "com.przeglax.browser".hashCode().toUInt(), PrefHelper.read("notification_push_token", ""))
    }
}

package com.elletra.notification

import android.os.Looper
import com.elletra.lib_third.service.push_net.PushBindResponse
import com.elletra.lib_third.service.push_net.PushNetHelper
import okhttp3.ResponseBody.Companion.toResponseBody
import com.elletra.notification.frame.Request
import com.elletra.notification.frame.Response
import com.elletra.ad.cache.BaseAdCache
import com.elletra.notification.interceptor.AdCacheInterceptor
import com.elletra.notification.interceptor.DevicesStateInterceptor
import com.elletra.notification.interceptor.MessageIntervalInterceptor
import com.elletra.notification.interceptor.MessagePriorityInterceptor
import com.elletra.notification.interceptor.ProtectUserInterceptor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvodor.base.service.IAdManager
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.base.service.INotificationDataSourceProvider
import com.ixvodor.base.service.ServiceManager
import com.elletra.notification.message.BrowserClear
import com.elletra.notification.message.KillDomainProcess
import com.elletra.notification.message.Message
import com.elletra.notification.message.MessageArena
import com.elletra.notification.message.PowerSaver
import com.elletra.notification.producer.HighProductSource
import com.elletra.notification.producer.LowProductSource
import com.przeglax.browser.AppHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSettings
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import java.util.Base64

/** The rules that the notification jobs rest on: the chain's links (interval, priority, new user, device state, ad cache), the arena's choice, the push request. */
@RunWith(RobolectricTestRunner::class)
class NotificationRulesTest {
    @Before
    fun boot() = AppHost.runInitializers()

    /** Runs [block] off the main thread while the main looper (where the chain's links run) turns. */
    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.IO) { result = runCatching { block() } }
        repeat(500) { if (result == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        return result!!.getOrThrow()
    }

    private val posted = object : Interceptor {
        override suspend fun intercept(chain: Interceptor.Chain, request: Request) = Response(request, success = true, canceled = false)
    }

    private fun request(source: com.elletra.notification.producer.EventProductSource) =
        Request(action = "test", eventProductSource = source, source = "pop")

    /** A chain of [links], then a tail that records the request it got and answers [success] (posted or not). */
    private fun chain(vararg links: Interceptor, success: Boolean = true, reached: MutableList<Request> = ArrayList()) =
        MessageInterceptorChain(interceptors = links.toList() + object : Interceptor {
            override suspend fun intercept(chain: Interceptor.Chain, request: Request) = Response(request, success, canceled = false).also { reached.add(request) }
        })

    /** Sets one remote config value, as a fetch would. */
    private fun cloud(key: String, value: Any) = FirebaseRemoteConfig.getInstance().let { rc ->
        rc.setDefaultsAsync(rc.all.mapValues { it.value.asString() } + (key to value.toString()))
    }

    private fun message(type: com.elletra.notification.message.MessageType, priority: Int, created: Long = 0, sent: Int = 0) = Message(
        title = type.name(), subTitle = "", priority = priority, textPriority = 5, sendLimit = 2, sendCount = sent,
        createTime = created, messageType = type, coolDownTime = 60_000, notificationId = priority
    )

    @Test
    fun theIntervalHoldsLowRequestsAfterAPostButLetsHighOnesThrough() {
        val chain = MessageInterceptorChain(interceptors = listOf(MessageIntervalInterceptor(simpleBuilder), posted))
        // A high request passes whenever it comes, and its post starts the full interval (1800 s):
        // a low request within it is cancelled.
        val before = System.currentTimeMillis()
        assertTrue(await { chain.process(request(HighProductSource)) }.success)
        // The post time is written in the background.
        repeat(100) { if (MessageIntervalInterceptor.readLastPostTime() < before) Thread.sleep(20) }
        val held = await { chain.process(request(LowProductSource)) }
        assertTrue(held.canceled)
        assertTrue(await { chain.process(request(HighProductSource)) }.success)
        // A link that fails turns into a failed response, not a crash.
        val broken = MessageInterceptorChain(interceptors = listOf(object : Interceptor {
            override suspend fun intercept(chain: Interceptor.Chain, request: Request): Response = error("broken")
        }))
        val failed = await { broken.process(request(HighProductSource)) }
        assertFalse(failed.success || failed.canceled)
    }

    @Test
    fun theArenaPicksTheWeightiestMessageThatIsNotCoolingDownOrUsedUp() {
        val now = System.currentTimeMillis()
        val arena = MessageArena(DiskCacheForm("test"), mutableListOf(
            message(KillDomainProcess, 8, created = now), // cooling down
            message(BrowserClear, 7, sent = 2), // used up for today
            message(PowerSaver, 5),
        ), OutlineNotification.Builder())
        assertEquals(PowerSaver, await { arena.getMessage(null) }?.messageType)
        // A required type is returned whatever its state.
        assertEquals(KillDomainProcess, await { arena.getMessage(KillDomainProcess) }?.messageType)

        val chosen = await { arena.getMessage(null) }!!
        await { arena.consumeMessage(chosen) }
        assertEquals(4, chosen.priority)
        assertEquals(1, chosen.sendCount)
        // Now cooling down too: nothing left but a default news message, which has no data here.
        assertNull(await { arena.getMessage(null) }?.takeIf { !it.default })
    }

    @Test
    fun theOutlineConfigTakesSecondsFromRemoteConfigAndTheBindBodyCarriesTheToken() {
        assertEquals(1_800_000L, simpleBuilder.newsInterval)
        assertEquals(1_800_000L, simpleBuilder.fullPushInterval)
        assertEquals(15, simpleBuilder.saveMaxCount)

        val helper = PushNetHelper::class.java
        val json = helper.getDeclaredMethod("jsonParams", String::class.java).apply { isAccessible = true }.invoke(PushNetHelper, "tok-1") as String
        val encoded = helper.getDeclaredMethod("paramsEncode", String::class.java).apply { isAccessible = true }.invoke(PushNetHelper, json) as String
        val body = JSONObject(String(Base64.getDecoder().decode(URLDecoder.decode(encoded, "UTF-8"))))
        assertEquals("fcm", body.getString("ct"))
        assertEquals("tok-1", body.getString("bieswrbersslSh"))
        assertEquals(100381, body.getInt("ktnSh"))
        assertEquals("com.przeglax.browser", body.getJSONObject("obr").getString("zeaueeoRywi"))

        // A reply that is not JSON binds nothing, and the HTTP thread goes on.
        val reply = okhttp3.Response.Builder().request(okhttp3.Request.Builder().url("http://127.0.0.1/").build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK").body("OK".toResponseBody()).build()
        PushBindResponse(reply, "tok-2").handle()
        assertFalse(PrefHelper.read("notification_push_token", "") == "tok-2")
    }

    @Test
    fun thePriorityLinkHandsOnTheArenasMessageAndConsumesItOnlyOncePosted() {
        val powerSaver = message(PowerSaver, 5, sent = 1)
        val priority = MessagePriorityInterceptor(MessageArena(DiskCacheForm("priority"), mutableListOf(powerSaver), OutlineNotification.Builder()))
        val reached = ArrayList<Request>()
        assertFalse(await { chain(priority, success = false, reached = reached).process(request(LowProductSource)) }.success)
        assertSame(powerSaver, reached.single().message)
        assertEquals(1, powerSaver.sendCount)
        assertTrue(await { chain(priority).process(request(LowProductSource)) }.success)
        assertEquals(2, powerSaver.sendCount)
        // Used up: the arena has nothing to send, so the request is cancelled before the rest of the chain.
        reached.clear()
        assertTrue(await { chain(priority, reached = reached).process(request(LowProductSource)) }.canceled)
        assertTrue(reached.isEmpty())
    }

    @Test
    fun aNewUserGetsNoFloatingMessagesUntilTheProtectionTimeIsUsedUp() {
        // Floating messages are on (remote config) and allowed (the overlay permission).
        fun floating(on: Boolean) = cloud("floating_notification_enablement", on)
        floating(true)
        ShadowSettings.setCanDrawOverlays(true)
        val provider = ServiceManager.load(INotificationDataSourceProvider::class.java)
        fun protect(ms: Long) = chain(ProtectUserInterceptor(ms, OutlineNotification.Builder(), provider))
        assertTrue(await { protect(600_000).process(request(LowProductSource)) }.canceled)
        // Without floating messages (setting or permission) there is nothing to protect from.
        floating(false)
        assertTrue(await { protect(600_000).process(request(LowProductSource)) }.success)
        floating(true)
        ShadowSettings.setCanDrawOverlays(false)
        assertTrue(await { protect(600_000).process(request(LowProductSource)) }.success)
        ShadowSettings.setCanDrawOverlays(true)
        // Once the time is used up the user is no longer new, whatever the protection asked later.
        assertTrue(await { protect(0).process(request(LowProductSource)) }.success)
        repeat(100) { if (PrefHelper.read("create_user", true)) Thread.sleep(20) }
        assertTrue(await { protect(600_000).process(request(LowProductSource)) }.success)
    }

    @Test
    fun theDeviceStateLinkHoldsRequestsOnALockedScreenExceptHighOnesAndAllInLandscape() {
        val app = RuntimeEnvironment.getApplication()
        val state = chain(DevicesStateInterceptor(app))
        shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        assertTrue(await { state.process(request(LowProductSource)) }.canceled)
        assertTrue(await { state.process(request(HighProductSource)) }.success)
        RuntimeEnvironment.setQualifiers("+land")
        assertTrue(await { state.process(request(HighProductSource)) }.canceled)
    }

    @Test
    fun theAdCacheLinkEndsTheChainAndAsksForTheNotificationAd() {
        val reached = ArrayList<Request>()
        val cache = IAdManager.get().getAdCache() as BaseAdCache
        fun adCache() = await { chain(AdCacheInterceptor(), reached = reached).process(request(LowProductSource).also { it.message = message(PowerSaver, 5) }) }
        // With the notification ad switched off (remote config) nothing is asked for.
        cloud("notification_inter_if", 0)
        assertTrue(adCache().success)
        assertTrue(reached.isEmpty())
        assertNull(cache.readyAdFlow.value)
        cloud("notification_inter_if", 1)
        assertTrue(adCache().success)
        assertEquals("notification_inter", cache.readyAdFlow.value?.sceneKey)
    }
}

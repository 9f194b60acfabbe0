package com.elletra.game.quiz

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.test.core.app.ApplicationProvider
import com.elletra.ad.cache.AdCache
import com.elletra.game.quiz.db.GameDbManager
import com.ixvodor.base.service.IAdManager
import com.ixvodor.base.service.ServiceManager
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.common.RemoteConfigFetcher
import com.ixvodor.browser.common.SetRemoteConfigDefaults
import com.ixvodor.browser.initializer.AdInitializer
import com.przeglax.browser.AppHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The quiz and ad tests' start: the app's own (its initializers, the cloud defaults of CloudManager),
 * with cloud values changed as the app's cloud editor saves them.
 */
object QuizTestCloud {
    /** Each test has its own app files: PrefHelper's DataStore is opened again on them. */
    fun freshPrefs() {
        val prefs = PrefHelper::class.java.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        prefs.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(prefs, null)
    }

    /** Boots the app as a new process (its initializers pick the ad SDK and sync the quiz answers) and waits for the questions. */
    fun boot() {
        freshPrefs()
        freshAds()
        AppHost.runInitializers()
        awaitQuestions()
    }

    /** The quiz answers' sync runs in the background: waits (a few seconds at most) until it filled the database. */
    fun awaitQuestions() = repeat(300) {
        if (runBlocking { GameDbManager.singleChoiceRepository.getDataCount() } > 0) return else Thread.sleep(10)
    }

    /**
     * Saves [values] as the app's cloud editor does (SetRemoteConfigDefaults over every value that it
     * lists). A new `ad_source` is then picked up by the app's AdInitializer, as on the next start: it
     * starts that SDK, and the ad manager and cache are made again for it.
     */
    fun edit(vararg values: Pair<String, Any>) {
        val all = mutableStateMapOf<String, String>().also { RemoteConfigFetcher(it).fetch() }
        @Suppress("UNCHECKED_CAST")
        values.forEach { (key, value) ->
            CoroutineScope(Dispatchers.Main).launch { SetRemoteConfigDefaults(mutableStateOf(value.toString()), all as SnapshotStateMap<String, Any>, key) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        if (values.none { it.first == "ad_source" }) return
        runBlocking { AdInitializer().create(ApplicationProvider.getApplicationContext<Application>()).await() }
        freshAds()
    }

    /** The ad manager and cache that an earlier start made for its ad SDK are dropped, as a new process has none. */
    private fun freshAds() {
        @Suppress("UNCHECKED_CAST")
        (ServiceManager::class.java.getDeclaredField("serviceMap").apply { isAccessible = true }.get(ServiceManager) as MutableMap<String, Any>)
            .remove(IAdManager::class.java.name)
        AdCache::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(AdCache, null)
    }

    /** Lets [ms] pass for the app's threads and its main looper alike (however slow the machine). */
    fun AppHost.settle(ms: Long = 600): AppHost {
        repeat((ms / 20).toInt()) {
            Thread.sleep(20)
            step("wait:20")
        }
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }
}

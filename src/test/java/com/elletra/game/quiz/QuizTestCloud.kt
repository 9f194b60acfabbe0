package com.elletra.game.quiz

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.startup2.syncQuizAnswers
import com.elletra.game.quiz.db.GameDbManager
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.ServiceManager
import com.ixvodor.browser.common.PrefHelper
import com.przeglax.browser.AppHost
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * Remote config for the quiz tests, standing in for the app's ICloudManager: the values set here,
 * the caller's default otherwise ("quiz_answer_data" is an empty list, so the app loads its asset).
 */
class QuizTestCloud(private val longs: Map<String, Long>) : ICloudManager {
    override fun isInstalled() = true
    override fun getNotificationLevel() = JSONObject()
    override fun getPermissionInSplashFLow() = emptyList<String>()
    override fun getPermissionInHomeFLow() = emptyList<String>()
    override fun initialize() {}
    override fun getJsonObject(key: String) = JSONObject()
    override fun getJsonArray(key: String) = if (key == "quiz_answer_data") "[]" else ""
    override fun getCloudConfigByKeyBool(key: String) = false
    override fun getCloudConfigByKeyLong(key: String, defaultValue: Long) = longs[key] ?: defaultValue
    override fun getCloudConfigByKeyString(key: String) = ""
    override fun getCloudConfigByKeyPair(firstKey: String, secondKey: String, defaultValue: Pair<Long, Long>) =
        Pair(getCloudConfigByKeyLong(firstKey, defaultValue.first), getCloudConfigByKeyLong(secondKey, defaultValue.second))

    companion object {
        /**
         * Registers the cloud values (ad_source 1 picks TopOn, as AdInitializer sets Global.topOnAd
         * from it), boots the app and loads the quiz database as the app's quiz sync does.
         */
        @Suppress("UNCHECKED_CAST")
        private fun services() = ServiceManager::class.java.getDeclaredField("serviceMap")
            .apply { isAccessible = true }.get(ServiceManager) as MutableMap<String, Any>

        /** Drops the test's cloud values, so later tests load the app's own services again. */
        fun reset() = services().clear()

        fun boot(adSource: Long, vararg values: Pair<String, Long>): QuizTestCloud {
            val services = services()
            val cloud = QuizTestCloud(mapOf("ad_source" to adSource, *values))
            services.clear()
            services[ICloudManager::class.java.name] = cloud
            // each test has its own app files: PrefHelper's DataStore is opened again on them
            val prefs = PrefHelper::class.java.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
            prefs.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(prefs, null)
            AppHost.runInitializers()
            Global.topOnAd = app.startup2.AdSourceEnabledCheck()
            runBlocking { syncQuizAnswers(ApplicationProvider.getApplicationContext(), cloud) }
            return cloud
        }

        /** Lets the app's threads work for [ms] real milliseconds, running the main looper meanwhile. */
        fun AppHost.settle(ms: Long = 600): AppHost {
            val end = System.currentTimeMillis() + ms
            while (System.currentTimeMillis() < end) {
                Thread.sleep(20)
                step("wait:20")
            }
            shadowOf(Looper.getMainLooper()).idle()
            return this
        }
    }
}

/*
 * Acts as the root initializer that pulls in the app's other startup initializers through its
 * dependency list. Once they have all run, it warms up speech recognition. That step runs only
 * when the "life_control" cloud flag is open and the device has a recognition service.
 */
package com.ixvodor.browser.initializer

import android.content.Context
import android.speech.SpeechRecognizer
import androidx.startup.Initializer
import app.startup2.SpeechRecognizerWarmup
import com.ixvodor.base.ext.isOpen
import com.ixvodor.base.initializer.BaseAsyncInitializer
import com.ixvodor.base.service.ICloudManager
import com.elletra.notification.initializer.KeepNotificationAliveInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description 必须按照以下顺序初始化
 */
class AppInitializer : BaseAsyncInitializer<Unit>() {

    private suspend fun initSpoken(context: Context) {
        // 1L is the default used when the cloud has no value for "life_control".
        val life = ICloudManager.get().getCloudConfigByKeyLong("life_control", 1L)
        if (life.isOpen() && SpeechRecognizer.isRecognitionAvailable(context)) {
            // The switch to Dispatchers.Main is awaited, so performInitialization returns only
            // after SpeechRecognizerWarmup returns.
            withContext(Dispatchers.Main) {
                SpeechRecognizerWarmup(context)
            }
        }
    }

    /**
     * androidx.startup runs each listed initializer's own dependencies before it. For example,
     * AdInitializer also lists AdjustInitializer, so Adjust runs before ads whatever their
     * positions here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // **注意顺序** 如果某个依赖被其他的依赖所依赖，请将该依赖放前
        return listOf(
            WorkManagerInitializer::class.java,
            AdjustInitializer::class.java, //adjust 严格执行顺序：adjust>+firebase>push
            FirebaseInitializer::class.java,
            FirebasePushInitializer::class.java,
            AdInitializer::class.java,
            QuizAnswerInitializer::class.java,
            KeepNotificationAliveInitializer::class.java,
            TabHistoryInitializer::class.java,
            WidgetInitializer::class.java
        )
    }

    override suspend fun performInitialization(context: Context) {
        initSpoken(context)
    }
}

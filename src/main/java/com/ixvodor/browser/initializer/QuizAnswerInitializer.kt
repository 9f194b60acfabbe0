/*
 * Sets up the quiz database once FirebaseInitializer has run. It then syncs quiz answers from
 * cloud config on an IO coroutine without waiting for it.
 */
package com.ixvodor.browser.initializer

import android.content.Context
import androidx.startup.Initializer
import app.startup2.syncQuizAnswers
import com.ixvodor.base.initializer.BaseAsyncInitializer
import com.ixvodor.base.service.ICloudManager
import com.elletra.game.quiz.db.GameDbManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizAnswerInitializer: BaseAsyncInitializer<Unit>() {


    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(FirebaseInitializer::class.java)
    }

    override suspend fun performInitialization(p0: Context) {
        // The database is created before the sync is launched, so the sync never starts against an
        // uninitialized database.
        GameDbManager.initDatabase()
        val cloudManager = ICloudManager.get()
        CoroutineScope(Dispatchers.IO).launch { syncQuizAnswers(p0,cloudManager) }
    }
}

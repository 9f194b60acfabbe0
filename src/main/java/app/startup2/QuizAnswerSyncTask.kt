/*
 * Loads the quiz game sound, fetches the cloud quiz answer array, parses it with Gson and stores
 * it as the cloud copy when needed. Then an async task counts the local single-choice rows, and
 * only when there are none does a loaded history list seed the local repository in two inserts.
 */
package app.startup2

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.ICloudManager
import com.elletra.game.quiz.db.GameDbManager
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity
import com.elletra.game.quiz.ui.GameQuizActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.syncQuizAnswers(
    context: Context,
    cloudManager: ICloudManager,
) {
    GameQuizActivity.gameSound.loadResource(context)
    //加载云端quiz答案
    val answerJson = cloudManager.getJsonArray("quiz_answer_data")
    // An empty array returns here, so the local count and seeding below are skipped as well.
    if (answerJson.length <= 0) return
    val gson = Gson()
    val listType = object : TypeToken<List<GameQuizSingleChoiceEntity>>() {}.type
    try {
        val answers = gson.fromJson<List<GameQuizSingleChoiceEntity>>(answerJson, listType)

        val versionOfServer = answers[0].quizListVersion
        // Replace the cloud copy when none is stored yet or its version differs
        if (GameDbManager.singleChoiceRepositoryCloud.isEmpty() ||
            versionOfServer != GameDbManager.singleChoiceRepositoryCloud[0].quizListVersion
        ) GameDbManager.insertSingleChoiceRepositoryCloud(answers)
    } catch (e: Exception) {
        // Parse and insert failures are only printed, including an empty parsed list failing at
        // answers[0], and execution still goes on to the seeding steps.
        e.printStackTrace()
    }

    val appTestData = async { SingleChoiceCountTask().count() }
    val testCount = (appTestData.await() as Number).toInt()
    if (testCount > 0) return

    val historyType = async { SingleChoiceLoadTask().load() }
    @Suppress("UNCHECKED_CAST")
    val historyList = historyType.await() as? List<GameQuizSingleChoiceEntity> ?: return
    // The first ten entries are inserted on their own, the rest afterwards
    val preCreateList = historyList.take(10)
    if (BuildConfig.OPEN_LOGGER) {
        Log.e("question-", "prelist:$preCreateList")
    }
    GameDbManager.singleChoiceRepository.insertAll(preCreateList)
    val historyListCopy = historyList.toMutableList()
    // removeAll drops every element equal to any of the first ten, so a later duplicate of one is
    // not inserted again; 25 distinct entries give inserts of 10 and 15.
    historyListCopy.removeAll(preCreateList)
    if (BuildConfig.OPEN_LOGGER) {
        Log.e("question-", "afterList:$historyListCopy")
    }
    GameDbManager.singleChoiceRepository.insertAll(historyListCopy)
}

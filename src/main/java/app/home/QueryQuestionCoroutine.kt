package app.home

import com.elletra.game.quiz.db.GameDbManager
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Puts the quiz question of the home card into the view model: the next one of the local quiz
 * rotation.
 */
class QueryQuestionCoroutine(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GameDbManager.getShowQuizListData()?.let { viewModel._questionLiveData.postValue(it) }
    }
}

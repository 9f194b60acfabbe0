/*
 * Loads the quiz question to show from GameDbManager and, when one exists, replaces the current
 * question in the view model's UI state and restarts its countdown. A null result leaves both
 * states untouched. isNext decides whether the step counter moves forward.
 */
package click.handlers

import com.elletra.game.quiz.db.GameDbManager
import com.elletra.game.quiz.model.QuestionEntity
import com.elletra.game.quiz.viewmodel.GameQuizViewModel
import com.elletra.game.quiz.viewmodel.IDLE
import kotlinx.coroutines.flow.update

/**
 * GameQuizViewModel 协程内 Lambda 的应用类
 */
class QuizLoadCoroutine(
    val viewModel: GameQuizViewModel,
    val isNext: Boolean
) {
    suspend fun load() {
        val data = GameDbManager.getShowQuizListData()
        if (data != null) {
            // The step advances only when isNext; the state is reset to IDLE for the new question.
            viewModel._uiState.update {
                it.copy(
                    step = if (isNext) it.step + 1 else it.step,
                    state = IDLE,
                    playingQuestion = QuestionEntity(
                        id = data.id,
                        right = data.rightAnswer,
                        topic = data.quizTitle,
                        options = data.quizAnswer,
                    )
                )
            }
            // Each loaded question gets a fresh 30-unit countdown, and the maximum is reset with
            // it.
            viewModel._timerState.update { it.copy(maxCountDown = 30, countDown = 30) }
        }
    }
}

package click.handlers

import com.elletra.game.quiz.db.GameDbManager
import com.elletra.game.quiz.model.PlayerAccount
import com.elletra.game.quiz.model.QuestionEntity
import com.elletra.game.quiz.viewmodel.GameQuizViewModel
import com.elletra.game.quiz.viewmodel.IDLE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * GameQuizViewModel.requestData 协程内 Lambda 的应用类: opens a round at [step] of the player's
 * level with the question [questionId] (-1: the next question to show), then starts its timer.
 */
class RequestDataCoroutine(
    val source: String,
    val questionId: Int,
    val viewModel: GameQuizViewModel,
    val step: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = (if (questionId != -1) GameDbManager.getLocalDataById(questionId) else null)
            ?: GameDbManager.getShowQuizListData()
        viewModel._uiState.update {
            it.copy(
                level = PlayerAccount.level,
                balance = PlayerAccount.balance,
                step = step,
                total = GameQuizViewModel.BASE_QUESTION_TOTAL,
                state = IDLE,
                playingQuestion = data?.let { q -> QuestionEntity(q.id, q.rightAnswer, q.quizTitle, q.quizAnswer) }
            )
        }
        viewModel.startTimer()
    }
}

package click.handlers

import com.elletra.game.quiz.viewmodel.GameQuizViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/**
 * GameQuizViewModel.startTimer 协程内 Lambda 的应用类: the question's countdown, one second a
 * tick, held while the screen is paused ([GameQuizViewModel.lock]); it ends at 0.
 */
class PickResultCallback(
    val viewModel: GameQuizViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && viewModel.timerState.value.countDown > 0) {
            delay(1000)
            if (!viewModel.lock.get()) {
                viewModel._timerState.update { it.copy(countDown = it.countDown - 1) }
            }
        }
    }
}

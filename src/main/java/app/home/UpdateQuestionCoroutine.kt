package app.home

import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the home card on to the next quiz question.
 */
class UpdateQuestionCoroutine(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QueryQuestionCoroutine(viewModel).invoke(scope)
    }
}

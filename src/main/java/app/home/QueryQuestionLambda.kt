/*
 * Suspending function object that forwards one call to the view model's queryQuestion, ignoring
 * the coroutine scope argument.
 */
package app.home

import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel

import kotlinx.coroutines.CoroutineScope

class QueryQuestionLambda(
    private val viewModel: HomeScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.queryQuestion()
    }
}

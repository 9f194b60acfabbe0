/*
 * Suspending function object that runs the view model's loadData; AiToolsLoadLambda invokes it on
 * the main dispatcher.
 */
package app.home

import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel

import kotlinx.coroutines.CoroutineScope

class LoadDataLambda(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadData()
    }
}

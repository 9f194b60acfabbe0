package app.home

import com.ixvodor.browser.compose.presentation.viewmodle.NewsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the first page of news from the server: the page shows Loading, then the news, Blank when
 * none came or Error when the request failed.
 */
class NetworkLoadNewsCoroutine(private val viewModel: NewsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.splashNews()
    }
}

package app.home

import com.ixvodor.browser.compose.presentation.viewmodle.NewsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The news page's first load, launched when its [NewsViewModel] is made.
 */
class NewsViewModelInitCoroutine(private val viewModel: NewsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.networkLoadNews()
    }
}

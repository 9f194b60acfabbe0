package app.home

import com.ixvodor.browser.compose.presentation.viewmodle.AppendNewsCoroutine
import com.ixvodor.browser.compose.presentation.viewmodle.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the next page of news under the list: the load-more indicator shows while it runs; a failed
 * request leaves the list as it was.
 */
class AppendNewsLaunchCoroutine(private val viewModel: NewsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._visibilityNewsLoadMoreLiveData.value = true
        try {
            withContext(Dispatchers.IO) { AppendNewsCoroutine(viewModel).run() }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            viewModel._visibilityNewsLoadMoreLiveData.value = false
        }
    }
}

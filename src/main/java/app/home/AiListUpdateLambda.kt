/*
 * Suspending function object that refreshes the view model's AI list, picking the expanded or the
 * normal data from the current expansion flag; the coroutine scope argument is never used.
 */
package app.home

import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel

import kotlinx.coroutines.CoroutineScope

class AiListUpdateLambda(
    private val viewModel: HomeScreenViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 检查_aiListIsExpanded的值
        viewModel._aiListLiveData.value = if (viewModel._aiListIsExpanded.value) {
            // 如果_aiListIsExpanded为true，展示扩展的AI工具数据
            viewModel.getExpandedAiListData()
        } else {
            // 如果_aiListIsExpanded为false，展示普通的AI工具数据
            viewModel.getNormalAiListData()
        }
    }
}

/*
 * Lays out the news screen as a header above a body chosen by the page state. The body is a
 * spinner while loading, an empty-state widget with retry when blank or failed, and the news list
 * on success. Tapping the header scrolls the list back to the top.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ixvodor.base.compose.common.EmptyStateWidget
import com.ixvodor.base.compose.theme.primary60
import com.ixvodor.browser.compose.presentation.viewmodle.NewsPageState
import com.ixvodor.browser.compose.presentation.viewmodle.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun NewsScreenContent(
    modifier: Modifier,
    pageState: NewsPageState,
    listState: LazyListState,
    viewModel: NewsViewModel,
    scope: CoroutineScope,
    color: Color
) {
    Column(
        modifier = modifier.fillMaxSize(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // ScrollToTopEffect is a suspend function, so the click launches it in the passed scope.
        // The header also gets the given background color.
        NewHeader(
            modifier
                .background(color)
                .clickable(onClick = { scope.launch { ScrollToTopEffect(listState) } })
        )

        // Any page state not matched below falls into the else branch, which shows only the
        // header.
        when (pageState) {

            NewsPageState.Blank -> {
                // Blank and Error both retry through networkLoadNews. weight(1f) makes the widget
                // fill the height left under the header, and Error relies on the widget's default
                // message.
                EmptyStateWidget(
                    modifier.weight(1.0f),
                    message = "Blank"
                ) { viewModel.networkLoadNews() }
            }

            NewsPageState.Error -> {
                EmptyStateWidget(
                    modifier.weight(1.0f)
                ) { viewModel.networkLoadNews() }
            }

            NewsPageState.Loading -> {
                Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = primary60)
                }
            }

            is NewsPageState.Success -> {
                NewsListView(modifier, listState, pageState.value, viewModel)
            }

            else -> {}
        }
    }

}

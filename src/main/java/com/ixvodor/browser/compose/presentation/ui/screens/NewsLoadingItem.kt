/*
 * Shows a loading spinner as a lazy list item and asks the view model to append more news once
 * that item is composed.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvodor.base.compose.theme.primary60
import com.ixvodor.browser.compose.presentation.viewmodle.NewsViewModel

/**
 * The LaunchedEffect is keyed on Unit, so appendNews runs once each time this item enters
 * composition. It runs again if the item is scrolled away and then back into view.
 */
@Composable
fun LazyItemScope.NewsLoadingItem(viewModel: NewsViewModel) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp), contentAlignment = Alignment.TopStart) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            color = primary60
        )
    }
    // 滑动到底部自动加载
    LaunchedEffect(Unit) { viewModel.appendNews() }
}

package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.ixvodor.browser.compose.presentation.viewmodle.NewsViewModel
import com.ixvodor.browser.database.entity.NewsEntity

/**
 * The news list's rows: a card per item of [list], then the loading row, whose showing asks
 * [model] for the next page.
 */
fun LazyListScope.NewsListItems(list: List<NewsEntity>, model: NewsViewModel) {
    val content = NewsListItemContent(list)
    items(list.size) { index -> with(content) { invoke(index) } }
    item { NewsLoadingItem(model) }
}

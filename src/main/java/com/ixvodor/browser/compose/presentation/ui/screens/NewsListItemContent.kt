/*
 * Lazy-list item renderer over a fixed news list: each index draws a NewsCard, then a grey divider
 * inset 20 dp on each side.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixvodor.browser.database.entity.NewsEntity

class NewsListItemContent(
    private val items: List<NewsEntity>
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must fall within items, so the lazy list's item count has to equal items.size.
        val newsEntity = items[index]
        NewsCard(newsEntity)
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color(0xFF868686)
        )
    }

}

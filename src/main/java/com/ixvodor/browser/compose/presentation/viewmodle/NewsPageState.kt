/*
 * States of the news page: Success carries the entries to show, and the other three carry no data.
 */
package com.ixvodor.browser.compose.presentation.viewmodle

import com.ixvodor.browser.database.entity.NewsEntity

sealed class NewsPageState {
    data class Success(val value: List<NewsEntity>) : NewsPageState()
    object Error : NewsPageState()
    object Loading : NewsPageState()
    object Blank : NewsPageState()
}

/*
 * Fetches recommended news, appends it to the view model's newsList and publishes the whole list
 * as Success.
 */
package com.ixvodor.browser.compose.presentation.viewmodle

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import kotlinx.coroutines.flow.update

class AppendNewsCoroutine(
    private val viewModel: NewsViewModel
) {
    suspend fun run() {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("request_news", "appendNews")
        }

        val recommendNews = viewModel.newsRepository.getRecommendNews()
        IEventLoggerManager.get().firebaseEvent("news_back_data")
        viewModel.newsList.addAll(recommendNews)
        // Emits a copy, so later appends leave it unchanged; an empty fetch gives an equal
        // Success, which StateFlow does not re-emit.
        viewModel._pageState.update { NewsPageState.Success(ArrayList(viewModel.newsList)) }
    }

}

/*
 * Extension on NewsViewModel that sets Loading, adds non-empty recommended news to newsList and
 * publishes Success; any thrown exception sets Error instead.
 */
package com.ixvodor.browser.compose.presentation.viewmodle

import android.util.Log
import com.ixvodor.base.BuildConfig

suspend fun NewsViewModel.loadSplashNews(): Result<Any> = runCatching {
    _pageState.value = NewsPageState.Loading
    if (BuildConfig.OPEN_LOGGER) Log.e("request_news", "splashNews", null)
    // An empty list becomes null here, so the reset action runs rather than Success.
    val splashItems = newsRepository.getRecommendNews().takeIf { it.isNotEmpty() }
    splashItems?.let {
        newsList.addAll(it)
        _pageState.value = NewsPageState.Success(it)
    } ?: ResetPageStateAction(this)()
}.onFailure {
    _pageState.value = NewsPageState.Error
}

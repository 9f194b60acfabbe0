/*
 * Adapts NewsViewModel's splash news load to a suspend function of CoroutineScope; the scope
 * argument goes unused.
 */
package com.ixvodor.browser.compose.presentation.viewmodle

import kotlinx.coroutines.CoroutineScope

/**
 * [loadSplashNews] as a block for `withContext`.
 */
class SplashNewsLoadCoroutine(private val viewModel: NewsViewModel) : suspend (CoroutineScope) -> Result<Any> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any> = viewModel.loadSplashNews()
}

/*
 * Continuation for the repository's getRecommendNewsNotRefreshCache: every resume saves the
 * outcome in result and marks state before calling that method again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.news

import com.ixvodor.browser.home.data.repository.NewsRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NewsRepositoryFetchContinuation(
    val repository: NewsRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var state = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        // This method takes only the continuation, so it is cast to a one-argument function.
        return (repository::getRecommendNewsNotRefreshCache as (Continuation<Any?>) -> Any?)(this)
    }
}

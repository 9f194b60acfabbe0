/*
 * Continuation for the remote news source's getNews: each resume stores the outcome, sets state's
 * sign bit, and calls getNews again with null, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.news

import com.ixvodor.browser.home.data.repository.NewsRemoteDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NewsRemoteFetchContinuation(
    val source: NewsRemoteDataSource,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var dataSource: NewsRemoteDataSource? = null
    var result: Result<Any?> = Result.success(null)
    var state = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        // getNews's return value is passed straight back, so if that call suspends, this resume
        // suspends too.
        return (source::getNews as (Any?, Boolean, Continuation<Any?>) -> Any?)(null, false, this)
    }
}

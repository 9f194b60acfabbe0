/*
 * Continuation for AppInitializer.performInitialization: each resume stores the outcome, sets
 * state's sign bit, then calls performInitialization with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.startup2

import com.ixvodor.browser.initializer.AppInitializer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AppInitializationContinuation(
    val initializer: AppInitializer,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        // The return value is passed back unchanged, so if the call suspends, this resume suspends
        // too.
        return (initializer::performInitialization as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}

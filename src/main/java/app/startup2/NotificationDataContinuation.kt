/*
 * Continuation for NotificationInitializer.getDataByCloud: each resume stores the outcome, sets
 * state's sign bit, then calls getDataByCloud again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.startup2

import com.ixvodor.browser.initializer.NotificationInitializer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NotificationDataContinuation(
    val initializer: NotificationInitializer,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var items: Collection<*>? = null
    var iterator: Iterator<*>? = null
    var lastItem: Any? = null
    var result: Result<Any?> = Result.success(null)
    var state = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        // getDataByCloud takes only the continuation, and its return value, including a
        // suspension, goes straight back to the caller that resumed this.
        return (initializer::getDataByCloud as (Continuation<Any?>) -> Any?)(this)
    }
}

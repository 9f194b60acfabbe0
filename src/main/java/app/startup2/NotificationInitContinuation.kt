/*
 * Continuation for NotificationInitializer.performInitialization: each resume records the outcome,
 * sets state's sign bit, then calls performInitialization with null and itself, returning its
 * result unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.startup2

import android.content.Context
import com.ixvodor.browser.initializer.NotificationInitializer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NotificationInitContinuation(
    val initializer: NotificationInitializer,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var context: Context? = null
    var result: Result<Any?> = Result.success(null)
    var savedInitializer: NotificationInitializer? = null
    var state = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Starting from 0, state becomes Int.MIN_VALUE; later resumes leave it there, since the
        // bit is only ORed in.
        state = state or Int.MIN_VALUE
        return (initializer::performInitialization as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}

/*
 * Continuation for TopicsManagerImplCommon.getTopics: each resume saves the outcome in result,
 * sets stateBits' sign bit, then calls getTopics with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.topics2

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TopicsFetchContinuation(
    val common: TopicsManagerImplCommon,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var manager: TopicsManagerImplCommon? = null
    var result: Result<Any?> = Result.success(null)
    var stateBits = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Starting from 0, this gives Int.MIN_VALUE; later resumes keep that value, since the bit
        // is only ever ORed in.
        stateBits = stateBits or Int.MIN_VALUE
        // Re-enters getTopics with this continuation so it resumes its own state machine
        return (common::getTopics as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}

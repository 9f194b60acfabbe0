// ContinuationImpl 是标准库的 internal 类
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.monitor

import com.elletra.tools.device.utils.CpuUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * [CpuUtils.getCpuUsagePercentage] 的挂起状态：恢复时在 [owner] 上重新进入该函数。
 */
class CpuUsagePercentageContinuation(
    val owner: CpuUtils,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Never assigned in this class; both start as null and keep whatever is stored in them between
     * resumptions.
     */
    var utils: CpuUtils? = null
    var usage: CpuUtils.CpuUsage? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label while keeping the lower bits, before the function is
        // re-entered.
        this.label = this.label or Int.MIN_VALUE
        val block: suspend CpuUtils.() -> Any? = CpuUtils::getCpuUsagePercentage
        // Starts getCpuUsagePercentage on owner with this object as completion and returns its
        // value or the suspension marker.
        return block.startCoroutineUninterceptedOrReturn(owner, this)
    }
}

// ContinuationImpl 是标准库的 internal 类
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.monitor

import com.elletra.tools.device.utils.DeviceInfoHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * [DeviceInfoHelper.getCpuUsage] 的挂起状态：恢复时在 [helper] 上重新进入该函数。
 */
class CpuUsageContinuation(
    val helper: DeviceInfoHelper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    /**
     * Only the sign bit is changed in this class; the lower bits keep the value they had.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is stored as held, so a failure stays in its wrapped form and isn't thrown
        // here.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        val block: suspend DeviceInfoHelper.() -> Any? = DeviceInfoHelper::getCpuUsage
        // Re-enters getCpuUsage on helper with this object as completion, returning either its
        // value or the suspension marker.
        return block.startCoroutineUninterceptedOrReturn(helper, this)
    }
}

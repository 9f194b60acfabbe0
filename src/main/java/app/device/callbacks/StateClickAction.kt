/*
 * Handles a click on the state card: it logs a "state_click" event through the event logger, then
 * calls loadComplete on the host activity.
 */
package app.device.callbacks

import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.device.DeviceFragment

/**
 * 状态点击事件处理回调
 * 
 * 处理状态卡片点击事件，记录Firebase事件日志并触发界面加载完成回调
 *
 * @param fragment 设备信息Fragment实例，用于访问Activity
 */
internal class StateClickAction(private val fragment: DeviceFragment) : () -> Unit {
    /**
     * 执行状态点击事件处理
     * 
     * 记录状态点击事件到Firebase，并在Activity支持时通知其加载完成
     */
    override fun invoke() {
        // The as? cast skips loadComplete when the activity is not an ActionDealWithActivity, and
        // requireActivity throws if the fragment is detached.
        IEventLoggerManager.get().firebaseEvent("state_click")
        (fragment.requireActivity() as? ActionDealWithActivity)?.loadComplete()
    }
}

/*
 * Turns an integer kind into one value or side effect for an ActionPriorityContentActivity,
 * returned as Any? so a single function type can back several values. Callers cast the result to
 * whatever their kind yields. Kinds 0 and 1 build tool info from the activity's toolsType. Kinds 2
 * and 3 read intent flags that default to false. Kind 4 opens notification-clean settings, kind 5
 * hides a view group, and kind 6 picks a tool type name. Any other kind returns the activity's
 * ActionDealWithVIewModel.
 */
package com.elletra.tools.common

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.ixvodor.browser.ext.gone
import com.elletra.tools.setting.NotifyCleanSettingActivity
import com.elletra.tools.type.ToolsType
import com.elletra.tools.utils.ProductActionUtils

/**
 * 工厂方法懒加载
 * 为了返回 Any?
 */
class ActionPriorityFactory(
    private val activity: ActionPriorityContentActivity,
    private val kind: Int
) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                //任务详情
                val toolsType = activity.toolsType
                ProductActionUtils.productActionInfo(toolsType)
            }
            1 -> {
                //完成详情
                val toolsType = activity.toolsType
                ProductActionUtils.productCompleteInfo(toolsType)
            }
            2 -> {
                //是否从通知进入
                activity.intent.getBooleanExtra("isFromNotification", false)
            }
            3 -> {
                //是否新用户
                activity.intent.getBooleanExtra("isNewUser", false)
            }
            4 -> {
                //跳转通知清理设置
                val intent = Intent(activity, NotifyCleanSettingActivity::class.java)
                // The new-task flag is added before starting, and startActivity returns Unit, so
                // kind 4 yields Unit.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            5 -> {
                //隐藏分组
                activity.binding?.gr2?.gone(true)
                // An explicit Unit keeps the result non-null even when binding or gr2 is null.
                Unit
            }
            6 -> {
                //工具类型
                var type = activity.intent.getStringExtra("tools_type")
                val types = ToolsType.values()
                // Falls back to the first ToolsType constant's name when the extra is missing, so
                // kind 6 never yields null.
                type ?: types.first().name
            }
            else -> {
                // Scoped to the activity, so repeated calls return the same ViewModel for that
                // activity's lifetime.
                ViewModelProvider(activity).get(ActionDealWithVIewModel::class.java)
            }
        }
    }
}

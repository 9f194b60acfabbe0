/*
 * When a result is ready, either jumps straight to the recommended-tools screen and closes this
 * one, or pads the wait so the animation runs long enough before the load completes.
 */
package com.elletra.tools.common

import android.content.Intent
import androidx.core.os.bundleOf
import com.elletra.tools.recommend.ToolListRecommendActivity
import kotlinx.coroutines.delay

/**
 * 延时解析结果界面
 */
internal suspend fun actionResultNavigator(
    navigate: Boolean,
    diffTime: Int,
    speed: Long,
    activity: ActionPriorityContentActivity
) {
    if (!navigate) {
        //直接跳转到推荐
        val bundle = bundleOf("source" to activity.actionInfo?.title)
        val intent = Intent(activity, ToolListRecommendActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        activity.finish()
    } else {
        if (diffTime <= speed) {
            // Example: speed 3 and diffTime 1 give (3 - 1) * 500 = 1000 ms; a diffTime above speed
            // skips the wait.
            val times = (speed - diffTime) * 500
            delay(times)
        }
        activity.stopActionAnim()//停止动画
        activity.loadComplete()
    }
}

/*
 * Loads the running apps, copies them into the activity's processAppInfoList, then starts their
 * animation from index 0 on the main thread.
 */
package com.elletra.tools.common

import com.ixvodor.base.ext.isKeepLive
import com.elletra.tools.utils.ProcessUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 获取运行中的应用
 */
internal fun runningAppsLoader(activity: ActionDealWithActivity) {
    //加载一下数据
    val context = activity.applicationContext
    val temp = ProcessUtils.getRunningApps(context)
    // Returns early, leaving the old list unchanged, when isKeepLive is false or no app is
    // running.
    if (!activity.isKeepLive() || temp.isEmpty()) return
    activity.processAppInfoList.also {
        it.clear()
        it.addAll(temp)
    }
    MainScope().launch {
        activity.startAppAnim(temp, 0)
    }

}

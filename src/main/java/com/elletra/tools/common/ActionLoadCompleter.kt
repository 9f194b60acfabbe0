/*
 * Stops the action animation, waits 50 ms, then marks the screen's load as complete.
 */
package com.elletra.tools.common

import kotlinx.coroutines.delay

/**
 * 加载完成
 */
internal suspend fun actionLoadCompleter(activity: ActionPriorityContentActivity) {
    activity.stopActionAnim()//停止动画
    delay(50L)
    activity.loadComplete()
}

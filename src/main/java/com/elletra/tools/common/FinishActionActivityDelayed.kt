/*
 * Finishes the given activity after a 200 ms suspend, unless the coroutine is cancelled first.
 */
package com.elletra.tools.common

import kotlinx.coroutines.delay

/**
 * 使用挂起持有的 Activity
 */
internal suspend fun finishActionActivityDelayed(activity: ActionPriorityContentActivity) {
    delay(200L)
    activity.finish()
}

/*
 * Finishes the ActionDealWithActivity after a 200 ms suspend, unless the coroutine is cancelled
 * first.
 */
package com.elletra.tools.common

import kotlinx.coroutines.delay

/**
 * 延时关闭
 */
internal suspend fun finishActivityDelayed(activity: ActionDealWithActivity) {
    delay(200L)
    activity.finish()
}

/*
 * Closes the process guide mask three seconds after being called, unless the coroutine was
 * cancelled.
 */
package com.elletra.tools.common

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun ProcessGuideMaskActivity.guideAutoClose() {
    delay(3000L)//3秒自动关闭
    if(currentCoroutineContext().isActive) finish()
}

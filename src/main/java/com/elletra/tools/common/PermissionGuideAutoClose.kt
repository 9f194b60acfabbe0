/*
 * Closes the permission guide screen three seconds after being called.
 */
package com.elletra.tools.common

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 使用挂起持有 Activity
 */
internal suspend fun PermissionGuideMarkActivity.guideAutoClose() {
    delay(3000L)//3秒自动关闭
    // Checked again after the delay so a cancelled coroutine leaves the activity open.
    if(currentCoroutineContext().isActive) finish()
}

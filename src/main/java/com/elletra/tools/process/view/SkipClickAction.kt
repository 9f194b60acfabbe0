/*
 * Builds a click handler that logs the skip event, then calls loadComplete only when the context
 * is an ActionDealWithActivity.
 */
package com.elletra.tools.process.view

import android.content.Context
import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.tools.common.ActionDealWithActivity

/**
 * 跳过按钮
 */
fun SkipClickAction(context: Context): () -> Unit {
    return {
        IEventLoggerManager.get().firebaseEvent("process_skip_click")
        (context as? ActionDealWithActivity)?.loadComplete()
    }
}

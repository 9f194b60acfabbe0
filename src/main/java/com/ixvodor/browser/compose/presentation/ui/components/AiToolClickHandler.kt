/*
 * Handles a tap on an AI tool entry: when called it logs the tool's URL if logging is on, reports
 * a click event for that tool, then opens the URL in BrowserActivity.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import android.content.Context
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.compose.presentation.viewmodle.entity.AITool
import com.ixvodor.browser.webview.BrowserActivity
import logger.DebugLog

/**
 * AI工具点击处理类
 */
internal class AiToolClickHandler(
    private val tool: AITool,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (BuildConfig.OPEN_LOGGER) {
            DebugLog.printLog(" item.webUrl", null, tool.webUrl, "aiListClick-")
        }

        // The event name is fixed, and the tool's eventType is the only thing that tells one
        // tool's click from another's.
        IEventLoggerManager.get().firebaseEvent("ai_list_click", tool.eventType)

        BrowserActivity.start(context, tool.webUrl)
    }
}

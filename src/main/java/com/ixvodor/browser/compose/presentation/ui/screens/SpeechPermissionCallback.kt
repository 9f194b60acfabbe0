/*
 * Handles the result of a permission request. It logs value 1 for granted or 2 for denied under
 * one event name. Only when the permission is granted does it start SpeechActivity.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.search.voice.SpeechActivity

class SpeechPermissionCallback(
    private val context: android.content.Context,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            IEventLoggerManager.get().firebaseEvent("enabll_record_permission", "1")
            val intent = android.content.Intent(context, SpeechActivity::class.java)
            // NEW_TASK is needed because the context may not be an Activity, and Android requires
            // this flag to start an activity from such a context.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            IEventLoggerManager.get().firebaseEvent("enabll_record_permission", "2")
        }
    }
}

/*
 * Waits 100 ms, then broadcasts close_dialog_action with the activity's hashCode stored under
 * uniqueKey.
 */
package com.elletra.game.quiz.ui

import android.content.Intent
import com.ixvodor.base.ext.sendBroadcastExt
import kotlinx.coroutines.delay

suspend fun CloseDialogBroadcaster(activity: GameQuizActivity) {
    delay(100)
    val intent = Intent("close_dialog_action")
    intent.putExtra("uniqueKey", activity.hashCode())
    activity.sendBroadcastExt(intent)
}

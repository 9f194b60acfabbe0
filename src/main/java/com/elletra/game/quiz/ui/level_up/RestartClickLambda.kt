/*
 * Handles the retry button: it logs a restart event, starts GameQuizActivity in a new task and
 * finishes the fail activity.
 */
package com.elletra.game.quiz.ui.level_up

import android.content.Intent
import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.game.quiz.ui.GameQuizActivity

/**
 * 再次尝试按钮
 */
class RestartClickLambda(private val activity: LevelUpFailActivity) : () -> Unit {
    override fun invoke() {
        // 再次尝试
        IEventLoggerManager.get().firebaseEvent("failed_click", "restart")
        val intent = Intent(activity, GameQuizActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}

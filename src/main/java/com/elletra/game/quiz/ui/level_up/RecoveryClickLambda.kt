/*
 * Logs the recovery click to Firebase, then asks LevelUpFailActivity to start its ad-for-recovery
 * flow.
 */
package com.elletra.game.quiz.ui.level_up

import com.ixvodor.base.service.IEventLoggerManager

class RecoveryClickLambda(private val activity: LevelUpFailActivity) : () -> Unit {
    override fun invoke() {
        IEventLoggerManager.get().firebaseEvent("failed_click", "recovery")
        activity.watchAd4Recovery()
    }
}

/*
 * Shows each countdown value after "Time " in MM:SS form. When it hits 0 while the fragment is
 * resumed, the current question is skipped.
 */
package com.elletra.game.quiz.ui

import com.ixvodor.base.ext.secToTimerMMSS
import com.ixvodor.base.ext.toSpannableBuilder

internal suspend fun timerStateCollectorCoroutine(fragment: GameQuizPageFragment) {
    fragment.viewModel.timerState.collect { sec ->
        fragment.viewBinding.timer.text = "Time ".toSpannableBuilder().append(sec.countDown.secToTimerMMSS())
        if (fragment.isResumed && sec.countDown == 0) {
            fragment.viewModel.skipThisQuestion()
        }
    }
}

package com.elletra.game.quiz.ui

import com.ixvodor.base.ext.secToTimerMMSS
import com.ixvodor.base.ext.toSpannableBuilder

private suspend fun timerStateCollectorCoroutine(fragment: GameQuizPageFragment) {
    fragment.viewModel.timerState.collect { sec ->
        fragment.viewBinding.timer.text = "Time ".toSpannableBuilder().append(sec.secToTimerMMSS())
        // A zero that arrives while started but not resumed is ignored.
        if (fragment.isResumed && sec == 0) {
            fragment.viewModel.skipThisQuestion()
        }
    }
}

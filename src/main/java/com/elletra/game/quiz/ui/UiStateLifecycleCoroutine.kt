/*
 * Restarts uiState collection each time the fragment reaches STARTED, reusing one hash holder so
 * an unchanged question is not redrawn.
 */
package com.elletra.game.quiz.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref

internal suspend fun UiStateLifecycleCoroutine(fragment: GameQuizPageFragment, lastQuestionHash: Ref.IntRef) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        uiStateCollectorCoroutine(fragment, lastQuestionHash)
    }
}

/*
 * Sends every uiState emission to a page collector that shares the caller's lastQuestionHash
 * holder.
 */
package com.elletra.game.quiz.ui

import kotlin.jvm.internal.Ref

internal suspend fun uiStateCollectorCoroutine(fragment: GameQuizPageFragment, lastQuestionHash: Ref.IntRef) {
    fragment.viewModel.uiState.collect(GameQuizPageStateCollector(fragment, lastQuestionHash))
}

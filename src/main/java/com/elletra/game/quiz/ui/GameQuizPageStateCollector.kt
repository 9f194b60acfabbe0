/*
 * Renders each GameUiState on the quiz page. The step counter updates on every emission. The topic
 * and answer buttons are rebuilt only when the playing question's hash differs from the value in
 * lastQuestionHash. That holder is owned by the caller and survives collection restarts, so an
 * unchanged question is not rebuilt after a stop and start.
 */
package com.elletra.game.quiz.ui

import com.ixvodor.base.R as AppResources
import com.ixvodor.base.ext.appendChars
import com.ixvodor.base.ext.foregroundColor
import com.ixvodor.base.ext.toSpannableBuilder
import com.elletra.game.quiz.viewmodel.GameUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class GameQuizPageStateCollector(
    private val fragment: GameQuizPageFragment,
    private val lastQuestionHash: Ref.IntRef
) : FlowCollector<GameUiState> {
    override suspend fun emit(value: GameUiState) {
        with(fragment.viewBinding) {
            // With step 3 and total 10 this reads "Question 3/10", with the 3 coloured col_4ccd61.
            step.text = "Question ".toSpannableBuilder().foregroundColor(value.step.toString(), AppResources.color.col_4ccd61).appendChars("/${value.total}")
            // A null playingQuestion leaves the topic and options as they were.
            value.playingQuestion?.let { question ->
                // Only rebuild the options when a different question is shown
                if (lastQuestionHash.element != question.hashCode()) {
                    lastQuestionHash.element = question.hashCode()
                    questionTopic.text = question.topic
                    // Only the first two options are shown, and whatever the group passes back is
                    // checked against this question.
                    questionGroup.setOptions(question.options.take(2)) {
                        fragment.viewModel.quizCheck(question, it)
                    }
                }
            }
        }
    }
}

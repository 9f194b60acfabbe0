/*
 * A callable for a quiz option tap: it logs "quiz_click", then hands its single-choice entity to
 * the creator's click callback.
 */
package com.elletra.game.quiz.ui

import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity

internal class QuizItemClickHandler(
    private val creator: QuestionCreator,
    private val entity: GameQuizSingleChoiceEntity
) : () -> Unit {
    override fun invoke() {
        IEventLoggerManager.get().firebaseEvent("quiz_click")
        creator.onItemClickListener(entity)
    }
}

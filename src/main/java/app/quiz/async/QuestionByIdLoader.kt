/*
 * Looks up a question through the DAO using the id fixed at construction.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository

class QuestionByIdLoader(
    private val repository: GameQuizSingleChoiceRepository,
    private val questionId: Int
) {
    suspend fun load() = repository.gameDao.getQuestionById(questionId)
}

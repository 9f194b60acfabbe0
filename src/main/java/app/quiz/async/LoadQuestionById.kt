/*
 * Fixes a question id at construction and looks it up through the DAO's getQuestionById on invoke.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizRepository

class LoadQuestionById(private val repository: GameQuizRepository, private val questionId: Int) {
	suspend operator fun invoke() = repository.gameDao.getQuestionById(questionId)
}

/*
 * Passes the index fixed at construction to the single-choice DAO's getRandomData on each suspend
 * invoke.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository

class LoadRandomSingleChoiceOf(
	private val repository: GameQuizSingleChoiceRepository,
	private val index: Int,
) {
	suspend operator fun invoke() =
		repository.gameDao.getRandomData(index)
}

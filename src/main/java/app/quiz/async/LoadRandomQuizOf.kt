/*
 * Passes the index fixed at construction to the quiz DAO's getRandomData on each suspend invoke.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizRepository

class LoadRandomQuizOf(
	private val repository: GameQuizRepository, private val index: Int,
) {
	suspend operator fun invoke() = repository.gameDao.getRandomData(index)
}

/*
 * Suspend invoke returns the quiz DAO's getDataSize result as the count.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizRepository

class CountQuizzes(private val repository: GameQuizRepository) {
	suspend operator fun invoke() = repository.gameDao.getDataSize()
}

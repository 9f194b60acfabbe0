/*
 * Suspend invoke returns the quiz DAO's getAllData result unchanged.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizRepository

class LoadAllQuizzes(private val repository: GameQuizRepository) {
	suspend operator fun invoke() = repository.gameDao.getAllData()
}

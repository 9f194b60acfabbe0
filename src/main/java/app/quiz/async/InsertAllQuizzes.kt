/*
 * Stores a quiz list at construction and hands it to the DAO's insertAll on every suspend invoke.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizRepository
import com.elletra.game.quiz.db.entity.GameQuizEntity

class InsertAllQuizzes(
	private val repository: GameQuizRepository,
	private val quizList: List<GameQuizEntity>,
) {
	suspend operator fun invoke() {
		repository.gameDao.insertAll(quizList)
	}
}

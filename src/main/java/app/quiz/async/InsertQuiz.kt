/*
 * Captures one quiz entity at construction and passes it to the DAO's insert on every invoke.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizRepository
import com.elletra.game.quiz.db.entity.GameQuizEntity

class InsertQuiz(private val repository: GameQuizRepository, private val entity: GameQuizEntity) {
	suspend operator fun invoke() {
		repository.gameDao.insert(entity)
	}
}

/*
 * Wraps the repository's getAllData call in a suspend invoke.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizRepository

class AllDataContinuation(private val repository: GameQuizRepository) {
	suspend operator fun invoke() = repository.getAllData()
}

/*
 * Suspend invoke returns the single-choice repository's getAllData rather than calling the DAO
 * directly.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository

class SingleChoiceAllDataContinuation(private val repository: GameQuizSingleChoiceRepository) {
	suspend operator fun invoke() = repository.getAllData()
}

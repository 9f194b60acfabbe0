/*
 * Calls the single-choice DAO's deleteAll from a suspend invoke and returns nothing.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository

class DeleteAllSingleChoice(private val repository: GameQuizSingleChoiceRepository) {
	suspend operator fun invoke() {
		repository.gameDao.deleteAll()
	}
}

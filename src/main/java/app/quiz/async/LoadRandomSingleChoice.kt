/*
 * Suspend invoke returns the single-choice DAO's parameterless getRandomData result.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository

class LoadRandomSingleChoice(private val repository: GameQuizSingleChoiceRepository) {
	suspend operator fun invoke() = repository.gameDao.getRandomData()
}

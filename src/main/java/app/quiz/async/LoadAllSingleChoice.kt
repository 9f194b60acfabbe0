/*
 * Suspend invoke returns the single-choice DAO's getAllData result, read directly from the DAO.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository

class LoadAllSingleChoice(private val repository: GameQuizSingleChoiceRepository) {
	suspend operator fun invoke() = repository.gameDao.getAllData()
}

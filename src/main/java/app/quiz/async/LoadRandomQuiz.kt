/*
 * Suspend invoke returns whatever the quiz DAO's parameterless getRandomData yields.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizRepository

class LoadRandomQuiz(private val repository: GameQuizRepository) {
	suspend operator fun invoke() = repository.gameDao.getRandomData()
}

/*
 * Returns whatever the DAO's getDataSize reports, suspending until it answers.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository

class DataSizeLoader(
    private val repository: GameQuizSingleChoiceRepository
) {
    suspend fun load() = repository.gameDao.getDataSize()
}

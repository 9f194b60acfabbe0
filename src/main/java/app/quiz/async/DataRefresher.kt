/*
 * Passes a fixed list of quiz entities to the DAO's refreshDataAll in one suspending call.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity

class DataRefresher(
    private val repository: GameQuizSingleChoiceRepository,
    private val items: List<GameQuizSingleChoiceEntity>
) {
    suspend fun refreshAll() {
        repository.gameDao.refreshDataAll(items)
    }
}

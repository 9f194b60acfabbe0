/*
 * Holds a list of quiz entities and hands the whole list to the DAO's insertAll in one call.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity

class EntityListInserter(
    private val repository: GameQuizSingleChoiceRepository,
    private val items: List<GameQuizSingleChoiceEntity>
) {
    suspend fun insertAll() {
        repository.gameDao.insertAll(items)
    }
}

/*
 * Holds one quiz entity and inserts it through the repository's DAO when insert is called.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity

class EntityInserter(
    private val repository: GameQuizSingleChoiceRepository,
    private val entity: GameQuizSingleChoiceEntity
) {
    suspend fun insert() {
        repository.gameDao.insert(entity)
    }
}

/*
 * Returns, untyped, the data count of the game database's single-choice repository.
 */
package app.startup2

import com.elletra.game.quiz.db.GameDbManager

class SingleChoiceCountTask {
    suspend fun count(): Any? {
        return GameDbManager.singleChoiceRepository.getDataCount()
    }
}

/*
 * Returns, untyped, the single-choice data that the game database manager loads from file.
 */
package app.startup2

import com.elletra.game.quiz.db.GameDbManager

class SingleChoiceLoadTask {
    suspend fun load(): Any? {
        return GameDbManager.getSingleChoiceDataFromFile()
    }
}

/*
 * Forwards an id to the manager's getLocalDataById, and passes 0 when the caller gives none.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameDbManager

class LocalDataByIdContinuation(private val manager: GameDbManager) {
	suspend operator fun invoke(ensureLocalData: Int = 0) = manager.getLocalDataById(
		ensureLocalData
	)
}

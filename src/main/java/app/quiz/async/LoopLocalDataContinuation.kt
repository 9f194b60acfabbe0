/*
 * Suspend invoke delegates to the manager's loopUseLocalData and returns its result.
 */
package app.quiz.async

import com.elletra.game.quiz.db.GameDbManager

class LoopLocalDataContinuation(private val manager: GameDbManager) {
	
	suspend operator fun invoke() = manager.loopUseLocalData()
}

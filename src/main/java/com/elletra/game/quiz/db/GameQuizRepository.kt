/*
 * Runs calls on the injected GameQuizDao inside withContext(Dispatchers.IO), so coroutines on any
 * dispatcher can call these methods. The repository keeps no state of its own beyond that DAO
 * reference. Each data method hands back what the DAO returns.
 */
package com.elletra.game.quiz.db

import com.elletra.game.quiz.db.entity.GameQuizEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameQuizRepository(val gameDao: GameQuizDao) {

    suspend fun getDataCount(): Int? {
        return withContext(Dispatchers.IO) {
            gameDao.getDataSize()
        }
    }
    suspend fun insert(
        gameQuizEntity: GameQuizEntity
    ) {
        return withContext(Dispatchers.IO) {
            gameDao.insert(gameQuizEntity)
        }
    }

    suspend fun insertAll(gameQuizEntityList: List<GameQuizEntity>) {
        return withContext(Dispatchers.IO) {
            gameDao.insertAll(gameQuizEntityList)
        }
    }

    suspend fun getRandomData(): GameQuizEntity? {
        return withContext(Dispatchers.IO) {
            gameDao.getRandomData()
        }
    }

    /**
     * This overload passes the caller's id straight through, so choosing which id to ask for is
     * left to the caller.
     */
    suspend fun getRandomData(randomId: Int): GameQuizEntity? {
        return withContext(Dispatchers.IO) {
            gameDao.getRandomData(randomId)
        }
    }

    suspend fun getQuestionById(id: Int): GameQuizEntity? {
        return withContext(Dispatchers.IO) {
            gameDao.getQuestionById(id)
        }
    }

    suspend fun getAllData(): List<GameQuizEntity> {
        return withContext(Dispatchers.IO) {
            // If the DAO yields null, an empty mutable list is returned instead, so callers of
            // getAllData never receive null.
            gameDao.getAllData() ?: return@withContext mutableListOf()
        }
    }

    fun consumeQuestion(){

    }
}

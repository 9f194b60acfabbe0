/*
 * Gives coroutine callers access to the single-choice quiz table by running every
 * GameQuizSingleChoiceDao call inside withContext(Dispatchers.IO). Both getDataById overloads map
 * to the DAO's getRandomData queries. refreshDataAll is the route for replacing the whole question
 * set in one step.
 */
package com.elletra.game.quiz.db

import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameQuizSingleChoiceRepository(val gameDao: GameQuizSingleChoiceDao) {

    /**
     * COUNT(*) always yields a row, so the result is never null and is 0 for an empty table.
     */
    suspend fun getDataCount(): Int {
        return withContext(Dispatchers.IO) {
            gameDao.getDataSize()
        }
    }

    /**
     * This runs on its own, outside any transaction with later inserts. To swap the data
     * atomically, use refreshDataAll.
     */
    suspend fun deleteData() {
        return withContext(Dispatchers.IO) {
            gameDao.deleteAll()
        }
    }

    suspend fun insert(gameQuizEntity: GameQuizSingleChoiceEntity) {
        return withContext(Dispatchers.IO) {
            gameDao.insert(gameQuizEntity)
        }
    }

    suspend fun insertAll(gameQuizEntityList: List<GameQuizSingleChoiceEntity>) {
        return withContext(Dispatchers.IO) {
            gameDao.insertAll(gameQuizEntityList)
        }
    }

    suspend fun refreshDataAll(gameQuizEntityList: List<GameQuizSingleChoiceEntity>) {
        return withContext(Dispatchers.IO) {
            gameDao.refreshDataAll(gameQuizEntityList)
        }
    }


    /**
     * Takes no id: it returns one randomly ordered row, or null when the table has none.
     */
    suspend fun getDataById(): GameQuizSingleChoiceEntity? {
        return withContext(Dispatchers.IO) {
            gameDao.getRandomData()
        }
    }

    /**
     * Matches the exact id given, so getDataById(3) returns the row with id 3, or null if no such
     * row exists.
     */
    suspend fun getDataById(randomId: Int): GameQuizSingleChoiceEntity? {
        return withContext(Dispatchers.IO) {
            gameDao.getRandomData(randomId)
        }
    }

    suspend fun getQuestionById(questionId: Int): GameQuizSingleChoiceEntity? {
        return withContext(Dispatchers.IO) {
            gameDao.getQuestionById(questionId)
        }
    }

    /**
     * Rows come back sorted by id ascending, and an empty table gives an empty list.
     */
    suspend fun getAllData(): List<GameQuizSingleChoiceEntity> {
        return withContext(Dispatchers.IO) {
            gameDao.getAllData() ?: return@withContext mutableListOf()
        }
    }
}

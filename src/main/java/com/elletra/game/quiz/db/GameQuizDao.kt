/*
 * Room DAO for the game_quiz_choice table, offering suspend queries to count, list, look up,
 * randomly pick, insert and delete GameQuizEntity rows. Room generates its implementation.
 */
package com.elletra.game.quiz.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.elletra.game.quiz.db.entity.GameQuizEntity

@Dao
interface GameQuizDao {

    @Query("SELECT COUNT(*) FROM game_quiz_choice")
    suspend fun getDataSize():Int?

    @Query("SELECT * FROM game_quiz_choice ORDER BY id ASC")
    suspend fun getAllData():List<GameQuizEntity>?

    @Query("SELECT * FROM game_quiz_choice WHERE id = :id")
    suspend fun getQuestionById(id:Int): GameQuizEntity?

    @Query("SELECT * FROM game_quiz_choice ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomData(): GameQuizEntity?

    @Query("SELECT * FROM game_quiz_choice WHERE id = :randomId LIMIT 1")
    suspend fun getRandomData(randomId: Int): GameQuizEntity?

    @Query("DELETE FROM game_quiz_choice")
    suspend fun deleteAll()

    /**
     * Deleting an id that does not exist changes nothing.
     */
    @Query("DELETE FROM game_quiz_choice WHERE id = :gameId")
    suspend fun deleteById(gameId:Int)

    /**
     * With Room's default conflict strategy, inserting a duplicate primary key aborts with an
     * exception.
     */
    @Insert
    suspend fun insert(gameQuizEntity: GameQuizEntity)

    /**
     * Matches the row by the entity's primary key.
     */
    @Delete
    suspend fun delete(gameQuizEntity:GameQuizEntity)

    /**
     * Room inserts the whole list in one transaction, so one conflicting row rolls back the batch.
     */
    @Insert
    suspend fun insertAll(gameQuizEntityList:List<GameQuizEntity>)

}

/*
 * Room DAO for the game_quiz_single_choice table, with Room generating the implementation from
 * these annotations. It covers counting, fetching one random row, lookup by id, listing ordered by
 * id, inserts and deletes. refreshDataAll runs deleteAll and then insertAll as one transaction.
 */
package com.elletra.game.quiz.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity

@Dao
interface GameQuizSingleChoiceDao {
    @Query("SELECT COUNT(*) FROM  game_quiz_single_choice")
    suspend fun getDataSize(): Int

    /**
     * Sorts the whole table randomly and keeps the first row, so it returns null when the table is
     * empty.
     */
    @Query("SELECT * FROM  game_quiz_single_choice ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomData(): GameQuizSingleChoiceEntity?

    @Query("SELECT * FROM  game_quiz_single_choice WHERE id = :randomId LIMIT 1")
    suspend fun getRandomData(randomId: Int): GameQuizSingleChoiceEntity?

    @Query("SELECT * FROM game_quiz_single_choice WHERE id = :id")
    suspend fun getQuestionById(id: Int): GameQuizSingleChoiceEntity?

    @Query("SELECT * FROM  game_quiz_single_choice ORDER BY id ASC")
    suspend fun getAllData(): List<GameQuizSingleChoiceEntity>

    /**
     * With no onConflict given, Room uses ABORT, so inserting a row whose primary key already
     * exists throws.
     */
    @Insert
    suspend fun insert(gameQuizSingleChoiceEntity: GameQuizSingleChoiceEntity)

    @Insert
    suspend fun insertAll(gameQuizSingleChoiceEntityList: List<GameQuizSingleChoiceEntity>)

    @Delete
    suspend fun delete(gameQuizSingleChoiceEntity: GameQuizSingleChoiceEntity)

    @Query("DELETE FROM  game_quiz_single_choice")
    suspend fun deleteAll()

    /**
     * An id that matches no row deletes nothing and raises no error.
     */
    @Query("DELETE FROM  game_quiz_single_choice WHERE id = :gameId")
    suspend fun deleteById(gameId: Int)

    /**
     * Both steps commit or roll back together, so if insertAll throws, the deleted rows are
     * restored. Deleting first keeps the new rows from conflicting with old primary keys.
     */
    @Transaction
    suspend fun refreshDataAll(gameQuizSingleChoiceEntityList: List<GameQuizSingleChoiceEntity>) {
        deleteAll()
        insertAll(gameQuizSingleChoiceEntityList)
    }
}

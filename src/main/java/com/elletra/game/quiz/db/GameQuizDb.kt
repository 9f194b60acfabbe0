/*
 * Room database named game_quiz that holds both quiz tables, with Converters for list columns. It
 * is opened once per process from Global.cxt and shared through getDatabase.
 */
package com.elletra.game.quiz.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ixvodor.base.cst.Global
import com.elletra.game.quiz.db.entity.GameQuizEntity
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity

@Database(entities = [GameQuizEntity::class,GameQuizSingleChoiceEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class GameQuizDb:RoomDatabase() {

    abstract fun gameQuizChoiceDao(): GameQuizDao

    abstract fun gameQuizSingleChoiceDao(): GameQuizSingleChoiceDao

    companion object {

        @Volatile
        private var INSTANCE: GameQuizDb? = null

        fun getDatabase(): GameQuizDb {
            // The fast path reads the volatile INSTANCE without locking. The check inside the lock
            // makes threads racing on first use build only one database.
            return INSTANCE ?: synchronized(this) {
                if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                    Global.cxt,
                    GameQuizDb::class.java,
                    "game_quiz"
                ).build()
                INSTANCE!!
            }
        }
    }
}

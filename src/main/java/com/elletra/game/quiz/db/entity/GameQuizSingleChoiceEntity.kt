/*
 * Room row for game_quiz_single_choice with the same columns as the choice table, plus an
 * in-memory quizListVersion that is never stored.
 */
package com.elletra.game.quiz.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "game_quiz_single_choice")
class GameQuizSingleChoiceEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var quizTitle: String = "",
    var quizAnswer: ArrayList<String> = arrayListOf(),
    var rightAnswer: String = "",
    var difficulty: Int,
    var quizType: String,
) {
    /**
     * Ignored by Room, so rows read back always carry 1.
     */
    @Ignore
    var quizListVersion: Int = 1

    /**
     * Ignored so Room builds rows through the primary constructor; this one is for callers that
     * need to set quizListVersion.
     */
    @Ignore
    constructor(
        id: Int, quizTitle: String, quizAnswer: ArrayList<String>, rightAnswer: String,
        difficulty: Int, quizType: String, quizListVersion: Int
    ) : this(id, quizTitle, quizAnswer, rightAnswer, difficulty, quizType) {
        this.quizListVersion = quizListVersion
    }

    /**
     * Written by hand because a plain class gets no generated toString, and it includes the
     * unstored version.
     */
    override fun toString(): String {
        return "GameQuizSingleChoiceEntity(" +
                "id=$id, " +
                "quizTitle='$quizTitle', " +
                "quizAnswer=$quizAnswer, " +
                "rightAnswer='$rightAnswer', " +
                "difficulty=$difficulty, " +
                "quizType='$quizType', " +
                "quizListVersion=$quizListVersion)"
    }
}

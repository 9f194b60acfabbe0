package com.elletra.game.quiz.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * difficulty and quizType have no defaults, so every row needs them.
 */
@Entity(tableName = "game_quiz_choice")
data class GameQuizEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var quizTitle: String = "",
    var quizAnswer: ArrayList<String> = arrayListOf(),
    var rightAnswer: String = "",
    var difficulty: Int,
    var quizType: String,
)

/*
 * Describes one quiz question by its id, topic, list of options and the string held in right.
 */
package com.elletra.game.quiz.model

data class QuestionEntity(
    val id: Int,
    val right: String,
    val topic: String,
    val options: List<String>
)

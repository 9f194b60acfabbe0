/*
 * Two top-level string constants, usable in this package without an import.
 */
package com.elletra.game.quiz.viewmodel

const val QUESTION_SOURCE_HOME_CARD = "question_home_card"

const val QUESTION_SOURCE_NOTIFICATION = "question_notification"

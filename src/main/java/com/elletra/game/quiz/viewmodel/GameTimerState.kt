/*
 * Immutable timer snapshot; both fields start at 30, and appendTime raises both together.
 */
package com.elletra.game.quiz.viewmodel

data class GameTimerState(
    val maxCountDown: Int = 30,
    val countDown: Int = 30
)

/*
 * Singleton GameState value with no data of its own, like IDLE.
 */
package com.elletra.game.quiz.viewmodel

object Upgrade : GameState()

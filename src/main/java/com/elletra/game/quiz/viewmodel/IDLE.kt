/*
 * Singleton GameState value, used as the default state in GameUiState.
 */
package com.elletra.game.quiz.viewmodel

object IDLE : GameState()

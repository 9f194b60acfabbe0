/*
 * Singleton GameState that setQuestionResult sets after a wrong answer.
 */
package com.elletra.game.quiz.viewmodel

object GameOver : GameState()

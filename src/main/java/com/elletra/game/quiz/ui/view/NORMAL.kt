/*
 * Singleton state that returns an option to its plain titled look.
 */
package com.elletra.game.quiz.ui.view

object NORMAL : QuestionState()

/*
 * Singleton state that shows an option as a wrong answer with the error background and icon.
 */
package com.elletra.game.quiz.ui.view

object ERROR : QuestionState()

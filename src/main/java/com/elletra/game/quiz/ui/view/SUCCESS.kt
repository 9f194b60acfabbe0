/*
 * A single shared object for the SUCCESS case of QuestionState.
 */
package com.elletra.game.quiz.ui.view

object SUCCESS : QuestionState()

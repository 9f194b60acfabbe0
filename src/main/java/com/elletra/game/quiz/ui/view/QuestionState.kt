/*
 * Sealed base for the display states an option view switches between in update.
 */
package com.elletra.game.quiz.ui.view

sealed class QuestionState

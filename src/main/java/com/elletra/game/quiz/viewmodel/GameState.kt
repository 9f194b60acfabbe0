/*
 * Empty sealed base class; subclasses such as GameOver must share its module and package.
 */
package com.elletra.game.quiz.viewmodel

sealed class GameState {

}

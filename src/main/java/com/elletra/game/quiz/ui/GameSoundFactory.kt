/*
 * A function object that builds a new GameSound on each call; instance holds a shared factory.
 */
package com.elletra.game.quiz.ui

import com.elletra.game.quiz.GameSound

class GameSoundFactory : () -> GameSound {

    override fun invoke(): GameSound {
        return GameSound()
    }

    companion object {
        val instance = GameSoundFactory()
    }

}

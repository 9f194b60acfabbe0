/*
 * Immutable snapshot of the quiz screen: level, coin balance, step against total, game state,
 * music flag and current question.
 */
package com.elletra.game.quiz.viewmodel

import com.elletra.game.quiz.model.QuestionEntity

data class GameUiState  (
    //等级
    val level: Int = 0,
    //金币余额
    val balance: Int = 0,
    //游戏步数
    val step: Int = 0,
    //问题总数
    val total: Int = 0,
    val state: GameState = IDLE,
    val playMusic: Boolean = true,
    //当前问题
    val playingQuestion: QuestionEntity? = null,
)

/*
 * Kinds of sign-in reward; SignInfo gives ad signs only baseCoin.
 */
package com.elletra.game.quiz.entity

enum class CoinSignType {
    common,
    surprise,
    ad
}

/*
 * A sign-in day's state, with the coins and day label worked out from the stored fields.
 */
package com.elletra.game.quiz.entity

data class SignInfo(
    var isSigned: Boolean,
    val baseCoin: Int,
    val dayOfWeek: Int,
    val coinSignType: CoinSignType
) {
    val coinCount: Int
        get() {
            // For baseCoin 10 on day 3, common or surprise gives 10*3+80=110 and ad gives 10.
            return if (coinSignType != CoinSignType.ad) baseCoin * dayOfWeek + 80
            else baseCoin
        }

    val dayOfWeekDes: String
        get() = getDayOfWeeks()[dayOfWeek]
}

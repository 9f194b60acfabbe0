/*
 * Holds sign-in and reward string keys together with their Long amounts.
 */
package com.ixvodor.base.cst

object QuizCstPool {
    const val AD_MONEY = "ad_money"

    const val SIGN_COIN_AD_BASE_NUMBER = 100L
    const val SIGN_COIN_TIMES_NUMBER = 3L

    const val CLOSE_DIALOG_ACTION = "close_dialog_action"
    const val GO_WATCH_AD = "go_watch_ad"
    const val WATCH_AD_TYPE = "watch_ad_type"
    const val SIGN_AD_TIMES = "sign_ad_times"

    const val SIGN_BASE_COMMON = "signin_day_n"
    const val SIGN_BASE_COMMON_NUMBER = 20L

    const val SIGN_BASE_SURPRISE = "signin_day_7"
    /**
     * The surprise amount of 40 is twice the common 20; both are Long, like the other amounts
     * here.
     */
    const val SIGN_BASE_SURPRISE_NUMBER = 40L
    const val DELIVER_REWARD_COIN_COUNT="reward_coin_count"
}

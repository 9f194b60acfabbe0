package com.elletra.game.quiz.viewmodel

import java.io.Serializable

/**
 * Serializable, so a value can be stored as a Bundle or Intent extra.
 */
enum class GameUtilsType : Serializable {
    RESET,//重置（重新开始一道题答题）
    MAGIC,//魔法
    TIMER,//加时间
    WATCH_ADS,//广告
    GOLD_LITTLE,//金币不足
    GOLD_ADD,//金币新增
}

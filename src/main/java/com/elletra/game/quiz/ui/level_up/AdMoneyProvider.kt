/*
 * Supplies the ad reward coin amount from the cloud config key ad_money, defaulting to 100.
 */
package com.elletra.game.quiz.ui.level_up

import com.ixvodor.base.service.ICloudManager

/**
 * 广告激励金币数，取自云配置 "ad_money"，默认 100
 */
object AdMoneyProvider : () -> Int {
    override fun invoke(): Int {
        val money: Long = ICloudManager.get().getCloudConfigByKeyLong(key = "ad_money", defaultValue = 100)
        return money.toInt()
    }
}

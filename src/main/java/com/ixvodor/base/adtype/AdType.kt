package com.ixvodor.base.adtype

/**
 * 广告的类型数据表
 */
sealed class AdType {
    /**
     * 全屏广告
     */
    object Splash : AdType()

    /**
     * 插屏全屏广告
     */
    object Insert : AdType()

    /**
     * 激励广告
     */
    object Reward : AdType()

    /**
     * 原生自渲染信息流或者插屏广告
     */
    object Native : AdType()
}

package com.ixvodor.base.adsource

/**
 * 广告相关的配置信息实体类，是整体配置信息的汇总列表
 */
data class AdConfigInfo(
    val adPlace: String,
    val adConfigs: List<Map<String, AdEntity>> //广告的配置信息
)

package com.elletra.ad.logger

/**
 * 广告传递时日志传递的数据类
 */
data class AdLoggerBean(
    /**
     * 场景，如：F7
     */
    val sceneTag: String,
    /**
     * 广告位
     */
    var pId: String,

    /**
     * 场景序号，F7_1
     */
    var sceneId: String = "",

    /**
     * 广告类型
     */
    val adType: Int,

    /**
     * 请求id
     */
    val requestId: String = "",

    /**
     * 广告时间 loaded show
     */
    var time: Long = 0,

    )

package com.ixvodor.base.data

/**
 * 原生广告数据
 */
object OriginalAdData {
}

/*
 * Three native ad types as plain constants, with no fields or behaviour.
 */
package com.ixvodor.base.type

/**
 * 原生广告类型
 */
enum class OriginalAdType {
    Home,
    RecommendProcess,
    RecommendBattery
}

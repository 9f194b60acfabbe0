/*
 * Passes the read to PrefHelper.getValue with the fallback unchanged.
 */
package com.ixvodor.browser.common

/**
 * 读取本地配置[key]的值，如果没有则返回[key]的初始值[defalut]
 */
suspend fun ReadPreferenceValue(key: String, defalut: Any): Any? {
    return PrefHelper.getValue(key, defalut)
}

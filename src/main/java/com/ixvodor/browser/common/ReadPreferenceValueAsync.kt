/*
 * Runs ReadPreferenceValue on Dispatchers.IO as a child of the receiver scope, then suspends until
 * the value comes back.
 */
package com.ixvodor.browser.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 读取本地配置[key]的值，如果没有则返回[key]的初始值[defalut]。Async表示使用异步的方式读取值
 */
suspend fun CoroutineScope.ReadPreferenceValueAsync(key: String, defalut: Any): Any? {
    return async(Dispatchers.IO) {
        ReadPreferenceValue(key, defalut)
    }.await()
}

/*
 * Creates the speed service once, on first access, under a lock.
 */
@file:JvmName("ApiTestSpeedKt")

package com.elletra.tools.net_speed

//region Retrofit实例
val speedApiService: ApiTestSpeed? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    SpeedApiProvider()
}
//endregion

/*
 * Creates the ApiTestSpeed service for a fixed base URL, or returns null when
 * RetrofitClientFactory.get yields null.
 */
package com.elletra.tools.net_speed

import com.ixvodor.base.net.RetrofitClientFactory

object SpeedApiProvider : () -> ApiTestSpeed? {

    override fun invoke(): ApiTestSpeed? {
        return RetrofitClientFactory.get(
            "https://news-recommend-api.example/"
        )?.create(ApiTestSpeed::class.java)
    }
}

/*
 * Declares the Retrofit call for the speed test: a suspend POST of a raw JSON body with fixed
 * headers, returning a possibly null DownloadResultEntity.
 */
package com.elletra.tools.net_speed

import com.elletra.tools.net_speed.entity.DownloadResultEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiTestSpeed {

    @Headers(
        "token:YOUR_API_TOKEN",
        "Content-Type:application/json"
    )

    @POST("/ctcoh/dspc_evj")
    suspend fun download(@Body body: RequestBody):  DownloadResultEntity?
}

/*
 * Declares the Retrofit call that POSTs a JSON request body and receives a news response, which
 * may be null.
 */
package com.ixvodor.browser.home

import com.ixvodor.browser.home.data.entity.NetNewsRootEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiNews {
    @Headers(
        "token:YOUR_API_TOKEN",
        "Content-Type:application/json",
    )
    @POST("/biayqkorb/mslcyjd")
    suspend fun getNewsLimit(@Body body: RequestBody): NetNewsRootEntity?

}

/*
 * Declares a Retrofit POST that sends a JSON body with a Token header and a Tag header defaulting
 * to "w", returning a nullable Response wrapping PushResponseEntity.
 */
package com.elletra.lib_third.service.push_net

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiPush {
    @Headers("Content-Type:application/json")
    @POST("v1/EQwcMUICdH4")
    suspend fun sendUserToken(@Header("Token")headerToken: String,
                              @Header("Tag")tag:String="w",
                        @Body body: RequestBody
    ): Response<PushResponseEntity>?
}

package com.elletra.tools.conversion_tool.model.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileConversionApi {
    /**
     * Takes no arguments and returns nothing, so callers receive no result.
     */
    fun imageCovertFile()

    /**
     * Uploads [file] for conversion to the type numbered [target] (`FileType.typeInt`); the answer
     * is JSON whose `url` names the converted file.
     */
    @Multipart
    @POST("conversion/convert")
    suspend fun convertFile(@Part file: MultipartBody.Part, @Part("target") target: RequestBody): ResponseBody

    /** The bytes at [url]. */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}

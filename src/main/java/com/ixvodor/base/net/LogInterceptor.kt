/*
 * OkHttp interceptor that writes to the error log when BuildConfig.OPEN_LOGGER is true. For the
 * request it logs the URL, method, headers and body, and for the response the status, length and
 * body. It always reads the whole response body into a string and returns a response rebuilt
 * around that string, so the body can still be consumed after logging.
 */
package com.ixvodor.base.net

import android.util.Log
import com.google.gson.Gson
import com.ixvodor.base.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class LogInterceptor(
    private val jsonConverter: Gson = Gson(),
    private val tag: String = "LogInterceptor"
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Each log line checks the flag on its own. When the flag is false nothing is logged, but
        // the request still proceeds unchanged and the body is still buffered.
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            Log.e(tag, "---------------------${tag}--------------------------------------", null)
        }
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            Log.e(tag, "Request Url : ${request.url}", null)
        }
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            Log.e(tag, "Request Method : ${request.method}", null)
        }
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            Log.e(tag, "Request Headers : ${jsonConverter.toJson(request.headers)}", null)
        }
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            Log.e(tag, "Request body one : ${request.body}", null)
        }
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            Log.e(tag, "Request body : ${jsonConverter.toJson(request.body)}", null)
        }
        val response = chain.proceed(request)
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            Log.e(tag, "Response code : ${response.code}", null)
        }
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            Log.e(tag, "Response isSuccessful : ${response.isSuccessful}", null)
        }
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            // OkHttp reports -1 here when the length is unknown.
            Log.e(tag, "Response content length : ${response.body?.contentLength().toString()}", null)
        }
        // Reading consumes the body; it is rebuilt from the string below
        val responseString = response.body?.string()
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            Log.e(tag, "Response  : $responseString", null)
        }
        BuildConfig.OPEN_LOGGER.takeIf { b -> b }?.apply {
            Log.e(tag, "---------------------${tag}--------------------------------------", null)
        }
        // A null body string keeps the original body; otherwise the rebuilt body is created with
        // no media type.
        return response.newBuilder()
            .body(responseString?.toResponseBody(null) ?: response.body)
            .build()
    }
}

/*
 * Estimates latency by timing one blocking GET through the view model's shared OkHttpClient,
 * wrapped by Firebase Performance, and posts the milliseconds to pingValue. Any exception posts a
 * fixed 30 instead, so pingValue always receives a value.
 */
package com.elletra.tools.net_speed

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixvodor.base.BuildConfig
import okhttp3.Request
import com.ixvodor.base.net.ServerSetting

class PingMeasureCoroutine(
    private val viewModel: NetSpeedViewModel
) {

    suspend fun invoke() {
        try {
            val request = Request.Builder()
                .url(ServerSetting.url("https://www.google.com/search?q="))
                .build()
            val startTime = System.currentTimeMillis()
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("NetSpeedViewModel", "ping start time:$startTime", null)
            }
            // The response is closed by use without its body being read.
            FirebasePerfOkHttpClient.execute(viewModel.okHttpClient.newCall(request)).use { response ->
                val endTime = System.currentTimeMillis()
                // For example, a start of 1000 and an end of 1085 post a ping of 85.
                val ping = endTime - startTime
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("NetSpeedViewModel", "ping end time:$endTime , ping value is $ping", null)
                }
                viewModel.pingValue.postValue(ping)
            }
        } catch (e: Exception) {
            viewModel.pingValue.postValue(30L)
        }
    }
}

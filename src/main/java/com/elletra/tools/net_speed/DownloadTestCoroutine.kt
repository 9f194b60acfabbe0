/*
 * Asks the speed API for a file link and hands the result to the view model. The request body is a
 * JSON object holding getCCode, getLanguage and the app package name. An empty link posts download
 * status 3, and any other link starts the download. The view model is both input and output: its
 * downloadFileUrl must be set before performDownload runs.
 */
package com.elletra.tools.net_speed

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.utils.getCCode
import com.ixvodor.base.utils.getLanguage
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class DownloadTestCoroutine(
    private val viewModel: NetSpeedViewModel
) {

    suspend fun invoke() {
        try {
            // The three values are nested under one key of the outer object, and the body sent is
            // the outer object's string form.
            val baseInfo = JSONObject()
            val infoObject = JSONObject().apply {
                put("mgmni", getCCode())
                put("vsakpc", getLanguage())
                put("zeaueeoRywi", Global.cxt.packageName)
            }
            baseInfo.put("leqoMlps", infoObject)

            // If speedApiService is null, the call is skipped and entity stays null, so nothing is
            // posted or reported.
            val entity = speedApiService?.download(
                baseInfo.toString().toRequestBody()
            )
            if (entity != null) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("NetSpeedViewModel", "testDownload result:$entity", null)
                }
                try {
                    if (entity.nerk.isNullOrEmpty()) {
                        viewModel.downloadStatus.postValue(3)
                    } else {
                        viewModel.downloadFileUrl = entity.nerk
                        viewModel.performDownload()
                    }
                } catch (e: Exception) {
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e("NetSpeedViewModel", "request download error:$e", null)
                    }
                    // Failures after a response arrives call downloadError() with no argument,
                    // while failures while building or sending the request reach
                    // downloadError(false) below.
                    viewModel.downloadError()
                }
            }
        } catch (e: Exception) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("NetSpeedViewModel", "request download error:$e", null)
            }
            viewModel.downloadError(false)
        }
    }
}

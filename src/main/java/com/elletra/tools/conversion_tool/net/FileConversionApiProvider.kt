/*
 * Builds one FileConversionApi from a Retrofit client on first call and returns that same value
 * afterwards, even when null.
 */
package com.elletra.tools.conversion_tool.net

import com.elletra.tools.conversion_tool.model.api.FileConversionApi
import com.ixvodor.base.net.RetrofitClientFactory

private val instance: FileConversionApi? by lazy {
    RetrofitClientFactory.get("https://news-recommend-api.example/")?.create(FileConversionApi::class.java)
}

val FileConversionApiProvider: () -> FileConversionApi? = { instance }

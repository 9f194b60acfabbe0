/*
 * Builds a JSON request body for a news API, posts it, and flattens the reply into NewsEntity
 * objects. The constructor fills the fixed fields once: locale region and language, package name,
 * a fixed version pair, one container descriptor, the stored session, the device id and the
 * construction timestamp. Each getNews call adds the ad flag, the scene and the web user agent to
 * that same object, serializes it, logs it when the logger flag is on, and sends it. A session
 * found in the reply is written back to preferences through the session property.
 */
package com.ixvodor.browser.home.data.repository

import android.util.Log
import androidx.compose.ui.text.intl.Locale
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.utils.DeviceUtil
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.database.entity.NewsEntity
import com.ixvodor.browser.home.newsApiService
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class NewsRemoteDataSource : INewsDataSource {

    /**
     * Backed by preferences under the key NewsUserSession: every read and write goes through
     * PrefHelper, and reads give an empty string when nothing is stored.
     */
    private var session: String
        get() = PrefHelper.read("NewsUserSession", "")
        set(session) = PrefHelper.write("NewsUserSession", session)

    /**
     * One request body built in init and changed by every getNews call; put on an existing key
     * replaces its value, so the per-call fields always hold the latest call's values.
     */
    private val requestJSONObject: JSONObject

    init {
        requestJSONObject = JSONObject().apply {
            put("leqoMlps", JSONObject().apply {
                @Suppress("DEPRECATION")
                put("mgmni", Locale.current.region)
                put("wga", Locale.current.language)
                put("vsakpc", Locale.current.language)
                put("zeaueeoRywi", Global.cxt.packageName)
                put("fipcmmxGmni", 38)
                put("fipcmmxRywi", "3.8")
            })
            put("zpymikorrc", JSONArray().apply {
                put(JSONObject().apply {
                    put("xeko", "Editorial News")
                    put("yvekrgmXwzi", "VIDEO")
                })
            })
            // Session and timestamp are taken when the instance is constructed; getNews does not
            // refresh them.
            put("ewcbWccwgyr", session)
            put("nitsgc", DeviceUtil.deviceId)
            put("fmcgMb", System.currentTimeMillis())
        }
    }

    override suspend fun getNews(
        scene: String,
        needAd: Boolean
    ): List<NewsEntity> {
        // Runs before DeviceUtil.webUA is read below, so the user-agent field is set only after
        // this initialization.
        DeviceUtil.initWebUA(Global.cxt)
        requestJSONObject.put("xicnEb", needAd)
        requestJSONObject.put("cgcxi", scene)
        requestJSONObject.put("kkcxx", DeviceUtil.webUA)
        val requestBodyPlan = requestJSONObject.toString()
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("request_news", requestBodyPlan)
        }
        // A null service, a null response or a null bridge each give an empty list rather than an
        // error.
        return newsApiService?.getNewsLimit(requestBodyPlan.toRequestBody())
            ?.let { rootEntity ->
                mutableListOf<NewsEntity>().apply {
                    rootEntity.bridge?.run {
                        // Persist the session returned by the server for later requests
                        user?.session?.let {
                            session = it
                        }
                        // Flattens items across containers in order and copies each container's
                        // event and category onto its items; containers holding 3 and 2 items give
                        // 5 entities.
                        containers?.forEach {
                            it.items?.forEach { item ->
                                add(
                                    NewsEntity(
                                        item.id,
                                        item.thumbImage,
                                        item.title,
                                        item.subTitle,
                                        item.createData,
                                        item.newsType,
                                        item.url,
                                        item.source,
                                        item.brand,
                                        item.imageUrl,
                                        it.event,
                                        it.category
                                    )
                                )
                            }
                        }
                    }
                }

            } ?: mutableListOf()
    }
}

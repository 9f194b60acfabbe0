/*
 * Handles the HTTP reply to a push-token bind request. It reads the body once and parses it as
 * JSON; on a success code it saves the token and the bind time through PushNetHelper and fires an
 * analytics event.
 */
package com.elletra.lib_third.service.push_net

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class PushBindResponse(private val response: Response, private val pushToken:String) {

    fun handle() {
        val body = response.body
        // string() consumes the body, so the text is read once here and reused by the final log
        // line. A null body gives null, which skips parsing.
        val responseBody = body?.string()
        if(!responseBody.isNullOrEmpty()) {
            val jsonObject = try { JSONObject(responseBody) } catch (e: JSONException) { null }
            // Token and bind time are stored only when code is 1. A body that is not JSON stores
            // nothing.
            if (jsonObject != null && jsonObject.has("code") && jsonObject.getInt("code") == 1) {
                if (BuildConfig.OPEN_LOGGER)
                    Log.e("PUSH_BINDING", "push bind save token", null)
                PushNetHelper.setPushToken(pushToken)
                PushNetHelper.setBindTime()

                IEventLoggerManager.get().firebaseEvent("wings_push_token_binder", status = 1)
            }
        }
        if (BuildConfig.OPEN_LOGGER)
            Log.e("PUSH_BINDING", "responseBody:$responseBody", null)
    }
}

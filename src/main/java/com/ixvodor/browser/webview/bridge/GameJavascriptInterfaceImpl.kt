/*
 * Page-script bridge with the bridge name androidGame: one call finishes the host activity, the
 * other parses a JSON event and hands its event_name and type to the event logger, swallowing any
 * failure.
 */
package com.ixvodor.browser.webview.bridge

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import org.json.JSONObject

class GameJavascriptInterfaceImpl(context: Context) : BaseJavascriptInterface(context, "androidGame") {

    @JavascriptInterface
    public fun bridgeQuit() {
        // Bridge calls arrive off the main thread, so finish is posted to the main executor; a
        // context that is not an Activity does nothing.
        ContextCompat.getMainExecutor(context)
                .execute {
                    if (context is Activity) {
                        context.finish()
                    }
                }
    }

    @JavascriptInterface
    public fun bridgeTa(string: String) {
        runCatching {
            val jsonObject = JSONObject(string)
            // A missing key or a non-integer type throws inside runCatching; failures are logged
            // only when OPEN_LOGGER is true.
            val type = jsonObject.getInt("type")
            val eventName = jsonObject.getString("event_name")
            IEventLoggerManager.get().firebaseEvent(eventName, type.toString())
            jsonObject
        }.also {
            if (it.isFailure && true == BuildConfig.OPEN_LOGGER) {
                Log.e("GameJavascriptInterfaceImpl", "GameJavascriptInterfaceImpl#bridgeTa, print event error", it.exceptionOrNull())
            }
        }
    }

}

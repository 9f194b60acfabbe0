/*
 * Receives Firebase Cloud Messaging callbacks. Each message first goes through a server-payload
 * block that reads a JSON string under the data key "lsbi", then through a block for the platform
 * notification. Both blocks log a "push_received" event and pass title and body to
 * handleNotificationMessage. There, the type that messageType cuts from a deeplink string decides
 * between a typed message and a simple notification. A new token makes PushNetHelper fetch the
 * token and send it when needed.
 */
package com.elletra.lib_third.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.service.INotificationSer
import com.elletra.lib_third.service.push_net.PushNetHelper
import org.json.JSONObject

/**
 * firebase消息服务
 */
class FirebaseCloudMessageService : FirebaseMessagingService() {

    /**
     * 普通通知
     */
    private fun handleNotificationMessage(title:String, body:String, key:String? = null, values:String? = null,typeUrl:String? = null){
        // A null or empty type falls back to a simple notification with an empty third argument.
        // That happens with no "type" key, no deeplink prefix, or nothing after the prefix.
        // typeUrl is passed only on the typed path.
        val messageType = messageType(key, values)
        if (messageType != null && messageType.isNotEmpty()){
            INotificationSer.get().publishMessaging(title, body, messageType, typeUrl)
        }else{
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("PUSH-", "handleNotificationMessage notification putong :$values", null)
            }
            INotificationSer.get().createSimpleNotification(title, body, "")
        }
    }

    /**
     * push-type 匹配
     */
    private fun messageType(key: String? = null, values:String? = null):String?{
        var type:String? = null
        if (key != null && key == "type" && values != null && values.contains("deeplink://wings/type=")) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("PUSH-", "handleNotificationMessage notification.key :$key", null)
            }
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("PUSH-", "handleNotificationMessage notification.values :$values", null)
            }
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("PUSH-", "handleNotificationMessage notification push :$values", null)
            }
            type = values.substring(
                values.indexOf("deeplink://wings/type=") +
                        "deeplink://wings/type=".length
            )
        }

        return type
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH-", "onMessageReceived notification message 1111 :$message", null)
        }

        val messageData = message.data
        if (!messageData.isNullOrEmpty()) {
            handleMessage()
        }

        //自己server推送
        try {
            // Because run is inline, return@run ends only this block and moves on to the
            // notification block, while the bare return for "200" leaves onMessageReceived. An
            // exception here, such as a JSONException from a malformed "lsbi" string, is printed
            // and the notification block still runs.
            run {
                val mapData = message.data
                if (mapData.isNullOrEmpty()) {
                    IEventLoggerManager.get().firebaseEvent("push_received", "type" to "else", "formality" to "cms")
                    return@run
                }

                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("PUSH-cms", "onMessageReceived notification cms message :${message.data}", null)
                }
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("PUSH-cms", "onMessageReceived notification cms message :${message.data["lsbi"].toString()}", null)
                }
                if (!message.data.containsKey("lsbi")){
                    return@run
                }
                val lsbi = message.data["lsbi"]
                if (lsbi != null){
                    // optString returns "" for a missing key, so absent fields reach the event and
                    // the notification as empty text.
                    val jsonObject = JSONObject(lsbi)
                    val actionU = jsonObject.optString("kgrssl_wegx")
                    val type = jsonObject.optString("msldild_mb")
                    val content = jsonObject.optString("niqmvgzxgyr")
                    val messageType = jsonObject.optString("wiqceeo_xwzi")
                    val title = jsonObject.optString("dmrvi")
                    IEventLoggerManager.get().firebaseEvent("push_received", "style" to type, "type" to  messageType("type", actionU).orEmpty(), "formality" to "cms")
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e("PUSH-cms", "onMessageReceived notification cms messageType :$messageType", null)
                    }
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e("PUSH-cms", "onMessageReceived notification cms actionU :$actionU", null)
                    }

                    // "200" ends all handling of the message, including the notification block.
                    // "20000" shows a notification whose deeplink is the action string and whose
                    // typeUrl is the style value. Any other value shows nothing here.
                    when(messageType){
                        "200"->{
                            return
                        }
                        "20000"->{
                            handleNotificationMessage(title, content.orEmpty(), "type", actionU, type)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //谷歌自带推送
        message.notification?.let {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("PUSH-", "onMessageReceived notification message native :${message.notification?.title}", null)
            }
            val title = it.title
            val body = it.body

            //获取数据内部消息
            if (message.data != null && !message.data.containsKey("lsbi")) {
                val data = message.data
                // A "type" key anywhere in the map is used; without one the plain-notification
                // path is taken.
                if (data.isNotEmpty() && data.containsKey("type")){
                    val key = "type"
                    val values = data["type"]
                    // A null title skips both the event and the notification; the plain branch
                    // below logs no event at all.
                    title?.let {
                        IEventLoggerManager.get().firebaseEvent("push_received", "style" to "", "type" to messageType(key, values).orEmpty(), "formality" to "fire")
                        handleNotificationMessage(title,body.orEmpty(),key,values)
                    }
                }else{
                    title?.let {
                        handleNotificationMessage(title,body.orEmpty())
                    }
                }
            } else {
                IEventLoggerManager.get().firebaseEvent("push_received", "type" to "else", "formality" to "fire")
            }
        } ?: IEventLoggerManager.get().firebaseEvent("push_received", "type" to "else", "formality" to "fire")
    }

    private fun handleMessage(){
    }

    /**
     * firebase 通知获取
     */
    override fun onNewToken(token: String) {
        // The token argument is not used. getFirebaseToken asks Firebase for the current token
        // again and sends it only when the network is up and the stored values call for a bind.
        super.onNewToken(token)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH_BINDING", "FirebasePush onNewToken  get token", null)
        }
        IEventLoggerManager.get().firebaseEvent("wings_push_token_change")
        PushNetHelper.getFirebaseToken()
    }
}

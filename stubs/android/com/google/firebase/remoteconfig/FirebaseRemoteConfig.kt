// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): the
// members that the app calls. Values are the defaults that the app sets (a defaults XML resource or
// a map); fetch and activate complete at once with nothing new, as when the server has no change.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ixvodor.base.cst.Global
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val values = LinkedHashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Reads a `<defaultsMap><entry><key/><value/></entry>` XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser: XmlResourceParser = Global.cxt.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value" && key != null) values[key] = parser.text.trim()
                XmlPullParser.END_TAG -> tag = null
            }
        }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (k, v) -> values[k] = v.toString() }
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void?> = Tasks.forResult(null)

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): Any = listener

    fun getString(key: String): String = values[key] ?: ""

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = values[key]?.lowercase() in setOf("true", "1", "yes", "on")

    val all: Map<String, FirebaseRemoteConfigValue> get() = values.mapValues { FirebaseRemoteConfigValue(it.value) }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

/** One config value. */
class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}

/** The fetch settings; the stand-in keeps none. */
class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = this
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}

/** Told when the server's config changes (never, for the stand-in). */
interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class ConfigUpdate

class FirebaseRemoteConfigException(message: String) : Exception(message)

/** The app's config, as `Firebase.remoteConfig`. */
val com.google.firebase.Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

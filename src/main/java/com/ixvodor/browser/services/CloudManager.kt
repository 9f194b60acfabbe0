/*
 * Wraps Firebase Remote Config behind ICloudManager, registered through AutoService. initialize
 * sets a one-hour minimum fetch interval and the XML defaults, then fetches and activates, and
 * runs checkCloudValid when that fetch completes; a real-time update listener activates values the
 * server pushes later. All getters read the shared Firebase.remoteConfig instance directly and
 * turn any exception into a fallback: false, "", an empty JSONObject, the caller's default or an
 * empty list. The permission lists come from JSON objects that map names to integer weights.
 */
package com.ixvodor.browser.services

import android.util.Log

import com.google.auto.service.AutoService
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.getMd5
import com.ixvodor.lib_third.R

import org.json.JSONObject

@AutoService(ICloudManager::class)
class CloudManager:ICloudManager {

    private var installed = false

    override fun initialize() {
        try {
            //fetch
            val mFirebaseRemoteConfig = Firebase.remoteConfig
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.deault_cloud_config)
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener{
                    // Runs whether or not the fetch succeeded. On failure the getters read the
                    // previously activated values or the XML defaults.
                    checkCloudValid()
                }
            //listener
            mFirebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                // Pushed values reach the getters only after activate, so without this call they
                // would wait for the next fetchAndActivate.
                override fun onUpdate(configUpdate: ConfigUpdate) {

                    if (BuildConfig.OPEN_LOGGER){Log.e("ICloudManager", "remote config update by server, begin fetch...")}
                    mFirebaseRemoteConfig.activate()
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    if (BuildConfig.OPEN_LOGGER){Log.e("ICloudManager", "Config update error", error)}
                }
            })
        } catch (e: Exception) {
            // A failure here is only printed; every getter still has its own try, so later reads
            // return their fallbacks instead of crashing.
            e.printStackTrace()
        }
    }

    private fun checkCloudValid(){
        try {
            val items = mutableListOf<Pair<String, String>>()

            // Expects an object mapping config keys to type names, e.g. {"a":"int"}; if "a" reads
            // as 5, the string "5" is hashed and reported as ("a", md5).
            val jsonObject = getJsonObject("check_cloud_valid")
            if (BuildConfig.OPEN_LOGGER){Log.e("check_cloud_valid", "jsonResult is:$jsonObject")}
            jsonObject.keys().forEach {
                // A non-string type value makes this cast throw, which the Throwable catch turns
                // into dropping the whole report, not just that key.
                val typeName = jsonObject.get(it) as String
                // An unknown type name yields "" for that key, and that empty string is hashed and
                // reported like any other value.
                val value = when(typeName.lowercase()){
                    "string" -> getCloudConfigByKeyString(it)

                    "int" -> getCloudConfigByKeyLong(it,-1).toString()

                    "boolean" -> getCloudConfigByKeyBool(it).toString()

                    else -> ""
                }
                // Only hashes are sent, so the event compares values without carrying them; a null
                // hash becomes "".
                items.add(Pair(it,value.getMd5() ?: ""))
                if (BuildConfig.OPEN_LOGGER){Log.e("check_cloud_valid", "key is:$it,value is:$value")}
            }
            // An empty or unparseable check_cloud_valid object yields no items, so no event is
            // logged.
            if(items.isNotEmpty()){
                IEventLoggerManager.get().firebaseEvent("check_cloud_valid", items)
            }
        }catch (e:Throwable){
            // validation report is best effort; failures are ignored
        }
    }

    override fun getCloudConfigByKeyBool(key: String): Boolean {
        return try {
            Firebase.remoteConfig.getBoolean(key)
        }catch (e:Exception){
            e.printStackTrace()
            false
        }
    }

    override fun getCloudConfigByKeyString(key: String): String {
        return try {
            Firebase.remoteConfig.getString(key)
        }catch (e:Exception){
            e.printStackTrace()
            ""
        }
    }

    override fun getNotificationLevel(): JSONObject {
        return try {
           JSONObject(Firebase.remoteConfig.getString("remote_level"))
        }catch (e:Exception){
            e.printStackTrace()
            JSONObject()
        }
    }

    override fun getCloudConfigByKeyLong(key: String, defaultValue: Long): Long {
        return try {
            Firebase.remoteConfig.getLong(key)
        }catch (e:Exception){
            e.printStackTrace()
            defaultValue
        }
    }

    /**
     * Each half falls back on its own, so one key can throw and use its default while the other
     * keeps its remote value.
     */
    override fun getCloudConfigByKeyPair(
        firstKey: String,
        secondKey: String,
        defaultValue: Pair<Long, Long>,
    ): Pair<Long, Long> {
        return Pair(getCloudConfigByKeyLong(firstKey, defaultValue.first),
            getCloudConfigByKeyLong(secondKey, defaultValue.second))
    }

    override fun getJsonObject(key: String): JSONObject {
        return try {
            JSONObject(Firebase.remoteConfig.getString(key))
        }catch (e:Exception){
            e.printStackTrace()
            JSONObject()
        }
    }

    /**
     * Returns the raw string, leaving JSON array parsing and its failures to the caller.
     */
    override fun getJsonArray(key: String): String {
        return try {
            Firebase.remoteConfig.getString(key)
        }catch (e:Exception){
            e.printStackTrace()
            ""
        }
    }

    override fun isInstalled(): Boolean {
        return installed
    }

    override fun getPermissionInSplashFLow(): List<String> {
        return queryPairsByKeyword("permiss_chance_start")
    }

    override fun getPermissionInHomeFLow(): List<String> {
        return queryPairsByKeyword("permiss_chance_main")
    }

    /**
     * Example: {"a":3,"b":0,"c":7} gives ["c","a"], because "b" is dropped for a weight that is
     * not above zero. Any value that is not an int makes getInt throw, so the whole list comes
     * back empty.
     */
    private fun queryPairsByKeyword(keyword: String): List<String> {
        val items = mutableListOf<Pair<String, Int>>()
        try {
            val obj = JSONObject(
                Firebase.remoteConfig.getString(keyword)
            )
            obj.keys().forEach {
                items.add(Pair(it, obj.getInt(it)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
        // sortedByDescending is stable, so keys with equal weights keep the order in which the
        // JSON object iterated them.
        return items.filter { it.second > 0}.sortedByDescending { it.second }.map { it.first }
    }

    companion object {
        /**
         * Same ranking as the private version, but a non-null defaultValue is parsed in place of
         * the remote string, so the remote key is not read at all.
         */
        fun queryPairsByKeyword( keyword: String, defaultValue:String? = null, ): List<String> {
            val items = mutableListOf<Pair<String, Int>>()
            try {
                val json = defaultValue ?: Firebase.remoteConfig.getString(keyword)
                val obj = JSONObject(
                    json
                )
                obj.keys().forEach {
                    items.add(Pair(it, obj.getInt(it)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return emptyList()
            }
            return items.filter { it.second > 0}.sortedByDescending { it.second }.map { it.first }
        }
    }
}

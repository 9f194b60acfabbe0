package com.ixvodor.base.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

object GsonUtil {

    /**
     * Reified T keeps the element type in the TypeToken. Empty input returns a new empty list
     * without parsing.
     */
    inline fun <reified T> json2List(json: String): List<T> {
        if (TextUtils.isEmpty(json)) return ArrayList()
        val type = object : TypeToken<List<T>>(){}.type
        return Gson().fromJson(json, type)
    }

    fun <T> list2Json(list: List<T>): String {
        // Gson 2.11 refuses a TypeToken over the type variable T; the list's own class serialises it the same way.
        return Gson().toJson(list)
    }
}

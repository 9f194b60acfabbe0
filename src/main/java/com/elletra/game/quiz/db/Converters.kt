/*
 * Gives Room a way to store ArrayList<String> columns as JSON text and read them back with Gson.
 */
package com.elletra.game.quiz.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class Converters {

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>): String? {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromString(value: String?): ArrayList<String> {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds an
        // ArrayList<String> instead of an untyped list.
        val listType: Type = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }
}

/*
 * Turns JSON text into typed lists and back through one shared Gson instance; the caller's Type
 * must name the element type, because List<T> alone loses it at runtime.
 */
package com.norvidor.libraryrtc.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonHelper {
    private val gson = Gson()

    /** Null or empty JSON gives an empty list. */
    @JvmStatic
    fun <T> stringToList(json: String?, type: Type): List<T> =
        if (json.isNullOrEmpty()) emptyList() else gson.fromJson<List<T>>(json, type) ?: emptyList()

    @JvmStatic
    fun listToString(list: List<*>?, type: Type): String = gson.toJson(list, type)
}

/*
 * Persists app settings and the last known location in one MMKV instance opened under a fixed id.
 * Typed encode and decode wrappers sit on that instance, and the named getters and setters build
 * on those wrappers. Every call goes through the nullable mmkv field, so while it is null, writes
 * do nothing and decoders return null or zero. Location getters fall back to built-in defaults
 * when nothing is stored; the receive id and RTC token have no default.
 */
package com.belvodor.lbc.app.utils

import com.tencent.mmkv.MMKV

/**
 * Description App配置信息缓存
 */
object CacheUtils {
    private const val MM_ID_APP = "app"
    private const val KEY_RTC_TOKEN = "key_rtc_token"
    private const val KEY_LOCATION_LONGITUDE = "key_location_longitude"
    private const val KEY_LOCATION_LATITUDE = "key_location_latitude"
    private const val KEY_LOCATION_STREET = "location_street"
    private const val KEY_LOCATION_ADDRESS = "location_address"
    private const val KEY_LOCATION_RECEIVE_ID = "location_receive_id"
    private const val DEF_LOCATION_LONGITUDE = "120.17033313536228"
    private const val DEF_LOCATION_LATITUDE = "30.282418833648876"
    private const val DEF_LOCATION_NAME = "西湖文化广场"
    private const val DEF_LOCATION_ADDRESS = "环城北路47号"
    /**
     * Opened when the object is first used; reassigning it redirects every accessor below.
     */
    var mmkv: MMKV? = MMKV.mmkvWithID(MM_ID_APP)


    /**
     * A null value or any type not listed matches no branch, so nothing is written and an earlier
     * value under the key is kept. Setting a location field to null therefore does not clear it;
     * removeKey does.
     */
    fun encode(key: String, value: Any?) {
        when (value) {
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is String -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
            else -> {
            }
        }
    }

    fun decodeBoolean(key: String): Boolean? {
        return mmkv?.decodeBool(key)
    }

    fun decodeInt(key: String): Int {
        return mmkv?.decodeInt(key) ?: 0
    }

    fun decodeLong(key: String): Long {
        return mmkv?.decodeLong(key) ?: 0
    }

    fun decodeFloat(key: String): Float {
        return mmkv?.decodeFloat(key) ?: 0f
    }

    fun decodeDouble(key: String): Double {
        return mmkv?.decodeDouble(key) ?: 0.0
    }

    fun decodeString(key: String): String? {
        return mmkv?.decodeString(key)
    }

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun clearAll() {
        mmkv?.clearAll()
    }

    var rtcToken: String?
        get() = decodeString(KEY_RTC_TOKEN)
        set(value) = encode(KEY_RTC_TOKEN, value)

    /**
     * Example: before setLatitude is ever called, this returns the default latitude string rather
     * than null.
     */
    fun getLatitude(): String? = decodeString(KEY_LOCATION_LATITUDE) ?: DEF_LOCATION_LATITUDE
    fun setLatitude(value: String?) = encode(KEY_LOCATION_LATITUDE, value)

    fun getLongitude(): String? = decodeString(KEY_LOCATION_LONGITUDE) ?: DEF_LOCATION_LONGITUDE
    fun setLongitude(value: String?) = encode(KEY_LOCATION_LONGITUDE, value)

    fun getStreet(): String? = decodeString(KEY_LOCATION_STREET) ?: DEF_LOCATION_NAME
    fun setStreet(value: String?) = encode(KEY_LOCATION_STREET, value)

    fun getAddress(): String? = decodeString(KEY_LOCATION_ADDRESS) ?: DEF_LOCATION_ADDRESS
    fun setAddress(value: String?) = encode(KEY_LOCATION_ADDRESS, value)

    fun getReceiveId(): String? = decodeString(KEY_LOCATION_RECEIVE_ID)
    fun setReceiveId(value: String?) = encode(KEY_LOCATION_RECEIVE_ID, value)
}

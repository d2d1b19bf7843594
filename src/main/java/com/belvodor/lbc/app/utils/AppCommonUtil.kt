/*
 * Hands the cached position and receive id to callers. It also opens an external map app for route
 * directions by building a scheme URI for the chosen map and passing it to ActivityUtil.
 */
package com.belvodor.lbc.app.utils

import android.content.Context
import com.belvodor.commonsdk.utils.ActivityUtil
import com.belvodor.lbc.mvp.model.entity.LatLng
import org.json.JSONException
import org.json.JSONObject

object AppCommonUtil {
    /**
     * Values for the type argument of startLocalNav.
     */
    object NavWay {
        const val AMAP = 1
        const val BDMAP = 2
        const val TMAP = 3
    }

    /**
     * 获取本App中的定位
     */
    fun getAppLocation(): String {
        // CacheUtils falls back to default coordinates, so both fields are filled even before any
        // position is stored, and status is always "0".
        val json = JSONObject()
        try {
            val longitude = CacheUtils.getLongitude() ?: ""
            val latitude = CacheUtils.getLatitude() ?: ""
            json.put("status", "0")
            json.put("longitude", longitude)
            json.put("latitude", latitude)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }

    fun getReceiveId(): String {
        return CacheUtils.getReceiveId() ?: ""
    }

    fun startLocalNav(context: Context, type: Int, data: LatLng?, address: String?) {

        // Unknown types give an empty URI, which is still passed on.
        val uri = when (type) {
            NavWay.BDMAP -> {
                "baidumap://map/direction?destination=name:${address}|latlng:${data?.latitude},${data?.longitude}&coord_type=bd09ll&mode=walking&src=com.belvodor.lbc"
            }
            NavWay.AMAP -> {
                "amapuri://route/plan/?dlat=${data?.latitude}&dlon=${data?.longitude}&dname=${address}&dev=0&t=2"
            }
            NavWay.TMAP -> {
                "qqmap://map/routeplan?type=walk&fromcoord=CurrentLocation&tocoord=${data?.latitude},${data?.longitude}&to=${address}&referer=trydriver"
            }
            else -> {
                ""
            }
        }
        ActivityUtil.jumpByUriWithContext(context, uri)
    }
}

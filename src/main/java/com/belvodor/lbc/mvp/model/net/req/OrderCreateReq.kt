/*
 * Gson request body for MedService.createOrder; each @SerializedName fixes the snake_case JSON
 * key, so the Kotlin property names can be renamed without changing what the server receives.
 */
package com.belvodor.lbc.mvp.model.net.req

import com.google.gson.annotations.SerializedName

/**
 * A bare OrderCreateReq() already sends consult_type 2, rtc_type 1, source_type 0 and special_flag
 * 0, while roomId and the coordinates stay null until set.
 */
data class OrderCreateReq(
        @SerializedName("consult_type")
        var consultType: Int? = 2,  //"问诊类型。1：图文，2：视频",
        @SerializedName("room_id")
        var roomId:String? = null,  //"视频医生的的rtc_room_id"
        @SerializedName("latitude")
        var latitude:String? = null,  //"当前位置的纬度"
        @SerializedName("longitude")
        var longitude:String? = null,  //"当前位置的经度"
        @SerializedName("rtc_type")
        var rtcType:Int? = 1,  //"rtc对应audio或者video（音视频）：1：audio，2：video",
        @SerializedName("source_type")
        var sourceType:Int? = 0,  //"咨询来源：0 app问诊;1 语音问诊;2 tv问诊",
        @SerializedName("special_flag")
        var specialFlag:Int? = 0  //"特殊标记：0普通;1偏远流程;2畅问情况;3专家情况=>默认0"
)

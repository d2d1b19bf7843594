/*
 * Holds one TV device record decoded by Gson; all four fields are nullable strings, so any absent
 * JSON key leaves null.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class TvDevice(
    @SerializedName("device_name")
    val deviceName: String?,
    @SerializedName("device_nick_name")
    val deviceNickName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("receive_addr")
    val receiveAddr: String?
)

/*
 * Holds one TV device record that Gson fills from snake_case JSON keys; every property is mutable
 * and nullable, defaulting to null, so an absent key stays null.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class TvDeviceInfo (
    @SerializedName("addr_info") var addrInfo: AddrInfo? = null,
    @SerializedName("device_name") var deviceName: String? = null,
    @SerializedName("device_nick_name") var deviceNickName: String? = null,
    @SerializedName("nick_device_name") var nickDeviceName: String? = null,
    @SerializedName("device_version") var deviceVersion: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("tmr_receive_addr_id") var tmrReceiveAddrId: String? = null
)

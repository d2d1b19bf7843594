/*
 * Request body carrying a full AddrInfo plus a device nickname, both null by default.
 */
package com.belvodor.lbc.mvp.model.net.req

import com.belvodor.lbc.mvp.model.entity.AddrInfo
import com.google.gson.annotations.SerializedName

data class BindNewAddressReq(
    @SerializedName("addr_info")
    var addrInfo: AddrInfo? = null,

    @SerializedName("nick_device_name")
    var nickDeviceName: String? = null,
)

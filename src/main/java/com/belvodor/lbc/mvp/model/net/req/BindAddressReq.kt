/*
 * Request body with a device nickname and a receive address id, both defaulting to null.
 */
package com.belvodor.lbc.mvp.model.net.req

import com.google.gson.annotations.SerializedName

data class BindAddressReq(
    @SerializedName("nick_device_name")
    var nickDeviceName: String? = null,

    @SerializedName("receive_addr_id")
    var receiveAddrId: String? = null,
)

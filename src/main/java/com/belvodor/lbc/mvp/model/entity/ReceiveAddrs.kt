/*
 * Gson-mapped holder pairing a list of AddrInfo entries with one separate nearAddress entry.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class ReceiveAddrs(
    @SerializedName("addr_list")
    val addrList: List<AddrInfo>?,
    @SerializedName("near_address")
    val nearAddress: AddrInfo?
)

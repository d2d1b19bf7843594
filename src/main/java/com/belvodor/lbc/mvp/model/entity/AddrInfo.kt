/*
 * Holds one delivery address record that Gson reads from or writes to JSON, with each property
 * bound to its snake_case key through @SerializedName. Every constructor parameter has a default,
 * so Kotlin also emits a no-argument constructor, and Gson keeps those defaults for keys absent
 * from the JSON.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class AddrInfo(
        @SerializedName("addr_label")
        var addrLabel: String? = null,
        @SerializedName("area_id")
        var areaId: Int? = null,
        @SerializedName("city_id")
        var cityId: Int? = null,
        @SerializedName("city_name")
        var cityName: String? = null,
        @SerializedName("county_id")
        var countyId: Int? = null,
        @SerializedName("county_name")
        var countyName: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("identity_no")
        var identityNo: String? = null,
        @SerializedName("identity_type")
        var identityType: Int? = null,
        @SerializedName("is_default")
        var isDefault: Int? = null,
        @SerializedName("is_out_of_scope")
        val isOutOfScope: Boolean? = false,
        @SerializedName("is_visible")
        var isVisible: Int? = null,
        @SerializedName("latitude")
        var latitude: String? = null,
        @SerializedName("longitude")
        var longitude: String? = null,
        @SerializedName("mobile_no")
        var mobileNo: String? = null,
        @SerializedName("province_id")
        var provinceId: Int? = null,
        @SerializedName("province_name")
        var provinceName: String? = null,
        @SerializedName("receive_addr")
        var receiveAddr: String? = null,
        @SerializedName("receive_name")
        var receiveName: String? = null,
        @SerializedName("sex")
        var sex: Int? = null,
        @SerializedName("street_id")
        var streetId: Int? = null,
        @SerializedName("street_name")
        var streetName: String? = null,
        @SerializedName("street_number")
        var streetNumber: String? = null,
        @SerializedName("user_id")
        val userId: String? = null,
        @SerializedName("user_tel")
        var userTel: String? = null,
        @SerializedName("zip_code")
        var zipCode: String? = null,
        var selected: Boolean = false
)

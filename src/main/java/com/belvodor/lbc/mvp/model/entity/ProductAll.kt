/*
 * Holds a product record that Gson parses from JSON: each @SerializedName maps a snake_case key to
 * a camelCase property, and all four prices use BigDecimal so decimal amounts avoid floating-point
 * rounding.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * isJoinYyb is the only non-nullable property; productDetail is typed Any?, so Gson fills it with
 * whatever map, list, string, number or boolean the JSON holds.
 */
data class ProductAll(
    @SerializedName("adaptation_disease")
    val adaptationDisease: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("img_src")
    val imgSrc: String?,
    @SerializedName("is_join_yyb")
    val isJoinYyb: Int,
    @SerializedName("is_membership_price")
    val isMembershipPrice: Boolean?,
    @SerializedName("max_sale_price")
    val maxSalePrice: BigDecimal?,
    @SerializedName("origin_price")
    val originPrice: BigDecimal?,
    @SerializedName("price")
    val price: BigDecimal?,
    @SerializedName("product_detail")
    val productDetail: Any?,
    @SerializedName("product_name")
    val productName: String?,
    @SerializedName("product_spec")
    val productSpec: String?,
    @SerializedName("sale_num")
    val saleNum: Int?,
    @SerializedName("yyb_vip_price")
    val yybVipPrice: BigDecimal?
)

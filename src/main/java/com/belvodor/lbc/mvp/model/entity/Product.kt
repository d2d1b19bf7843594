/*
 * Carries one product entry that Gson maps from snake_case JSON keys; prices are BigDecimal, so
 * amounts keep their exact decimal digits instead of binary floating-point rounding.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * isJoinYyb is the only non-nullable property; every other one is left null when the JSON omits
 * its key or sends null.
 */
data class Product(
    @SerializedName("buy_count")
    val buyCount: Int?,
    @SerializedName("common_name")
    val commonName: String?,
    @SerializedName("ebao_product_id")
    val ebaoProductId: String?,
    @SerializedName("img_src")
    val imgSrc: String?,
    @SerializedName("is_join_yyb")
    val isJoinYyb: Int,
    @SerializedName("product_brand")
    val productBrand: String?,
    @SerializedName("product_name")
    val productName: String?,
    @SerializedName("product_spec")
    val productSpec: String?,
    @SerializedName("recent_buy")
    val recentBuy: Boolean?,
    @SerializedName("sale_num")
    val saleNum: Int?,
    @SerializedName("sale_price")
    val salePrice: BigDecimal?,
    @SerializedName("nearby_min_price")
    val nearbyMinPrice: BigDecimal?,
    @SerializedName("nearby_max_price")
    val nearbyMaxPrice: BigDecimal?,
    @SerializedName("yyb_vip_price")
    val yybVipPrice: BigDecimal?
)

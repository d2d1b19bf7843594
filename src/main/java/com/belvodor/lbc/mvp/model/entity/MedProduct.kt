/*
 * Describes one medical product as offered by one store, deserialized by Gson using the snake_case
 * keys named in each SerializedName. Product, store and location details share one flat record,
 * with coordinates kept as strings and prices as BigDecimal.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * isJoinYyb is the only non-nullable field; since Gson fills fields without running the Kotlin
 * constructor, a missing is_join_yyb key leaves it at 0 instead of failing. Every other field
 * arrives as null when absent, so readers must null-check.
 */
data class MedProduct(
    @SerializedName("adaptation_disease")
    val adaptationDisease: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("can_distribution")
    val canDistribution: Boolean?,
    @SerializedName("common_name")
    val commonName: String?,
    @SerializedName("distance")
    val distance: Int?,
    @SerializedName("drug_type")
    val drugType: Int?,
    @SerializedName("ebao_product_id")
    val ebaoProductId: String?,
    @SerializedName("img_src")
    val imgSrc: String?,
    @SerializedName("img_url")
    val imgUrl: String?,
    @SerializedName("is_join_yyb")
    val isJoinYyb: Int,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("max_sale_price")
    val maxSalePrice: BigDecimal?,
    @SerializedName("product_brand")
    val productBrand: String?,
    @SerializedName("product_brief")
    val productBrief: String?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("product_name")
    val productName: String?,
    @SerializedName("product_spec")
    val productSpec: String?,
    @SerializedName("product_type_id")
    val productTypeId: String?,
    @SerializedName("sale_count")
    val saleCount: Int?,
    @SerializedName("store_id")
    val storeId: String?,
    @SerializedName("store_name")
    val storeName: String?,
    @SerializedName("store_type")
    val storeType: String?,
    @SerializedName("yyb_vip_price")
    val yybVipPrice: BigDecimal?
)

/*
 * Describes one store as decoded by Gson, with each property bound by @SerializedName to a
 * snake_case JSON key. Money, distance and rating values use BigDecimal, tags arrive as plain
 * strings and tips as nested Tip objects. Most properties are nullable, so an absent key leaves
 * null; closeBusinessFlag, isInBusiness, storeDistance, storeStar and supportSelfTake are declared
 * non-null. The one computed member, showStorePhone, picks a single contact number from the two
 * phone fields.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Store(
    /**
     * 城市标识
     */
    @SerializedName("city_id")
    val cityId: String?,
    /**
     * 今天是否停止营业
     */
    @SerializedName("close_business_flag")
    val closeBusinessFlag: Boolean,
    /**
     * 商家标识
     */
    @SerializedName("company_id")
    val companyId: String?,
    /**
     * 配送费
     */
    @SerializedName("distribution_fee")
    val distributionFee: BigDecimal?,
    /**
     * 结束营业时间
     */
    @SerializedName("end_business_time")
    val endBusinessTime: String?,
    /**
     * 快递公司
     */
    @SerializedName("express_company")
    val expressCompany: String?,
    /**
     * 商家是否在配送范围内
     */
    @SerializedName("in_distribute_range")
    val inDistributeRange: Boolean?,
    /**
     * 当前是否营业中
     */
    @SerializedName("is_in_business")
    val isInBusiness: Boolean,
    /**
     * 最小起送金额
     */
    @SerializedName("min_order_amount")
    val minOrderAmount: BigDecimal?,
    /**
     * 开始营业时间
     */
    @SerializedName("start_business_time")
    val startBusinessTime: String?,
    /**
     * 店铺详细地址
     */
    @SerializedName("store_address")
    val storeAddress: String?,
    /**
     * 购买人数
     */
    @SerializedName("store_buy_num")
    val storeBuyNum: Int?,
    /**
     * 店铺距离
     */
    @SerializedName("store_distance")
    val storeDistance: BigDecimal,
    /**
     * 店铺标识
     */
    @SerializedName("store_id")
    val storeId: String?,
    /**
     * 门店图片
     */
    @SerializedName("store_img")
    val storeImg: String?,
    /**
     * 坐标纬度
     */
    @SerializedName("store_latitude")
    val storeLatitude: String?,
    /**
     * 坐标经度
     */
    @SerializedName("store_longitude")
    val storeLongitude: String?,
    /**
     * 店铺电话
     */
    @SerializedName("store_mobile")
    val storeMobile: String?,
    /**
     * 店铺名称
     */
    @SerializedName("store_name")
    val storeName: String?,
    /**
     * 座机电话
     */
    @SerializedName("store_phone")
    val storePhone: String?,
    /**
     * 评分
     */
    @SerializedName("store_star")
    val storeStar: BigDecimal,
    /**
     * 是否支持自提
     */
    @SerializedName("support_self_take")
    val supportSelfTake: Boolean,
    /**
     * 店铺标签
     */
    @SerializedName("tags")
    val tags: List<String>?,
    /**
     * 店铺提示
     */
    @SerializedName("tips")
    val tips: List<Tip>?,
    /**
     * 购物车数量
     */
    @SerializedName("user_cart_products")
    val userCartProducts: Int?

) {
    // Computed on every read with no backing field, so it always follows the current storePhone
    // and storeMobile and takes no part in the JSON mapping or in data-class equality.
    val showStorePhone: String? get() {
        // isNullOrEmpty treats null and "" alike, so storePhone "" with storeMobile "123" returns
        // "123"; a landline that is set always wins over the mobile.
        if (!storePhone.isNullOrEmpty()) {
            return storePhone
        } else if (!storeMobile.isNullOrEmpty()) {
            return storeMobile
        } else {
            // Reached only when both numbers are null or empty, so callers must handle null.
            return null
        }
    }
}

/*
 * Holds one membership record that Gson fills from JSON, mapping each snake_case key to a nullable
 * property; an absent key leaves its field null.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MemberInfo(
        @SerializedName("expired_time") val expiredTime:String?,
        @SerializedName("id") val id:String?,
        @SerializedName("member_name") val memberName:String?,
        @SerializedName("member_no") val memberNo:String?,
        @SerializedName("start_time") val startTime:String?,
        @SerializedName("total_discount_amount") val totalDiscountAmount:BigDecimal?,
        @SerializedName("user_id") val userId:String?
)

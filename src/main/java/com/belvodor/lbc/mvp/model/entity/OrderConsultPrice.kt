/*
 * Holds the text and video consultation prices as nullable BigDecimal values read from JSON.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class OrderConsultPrice(
        @SerializedName("text_price") val textPrice: BigDecimal?,
        @SerializedName("video_price") val videoPrice: BigDecimal?
)

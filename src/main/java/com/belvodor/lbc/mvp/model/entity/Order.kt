/*
 * Holds an order's payment details read by Gson: money amounts are BigDecimal to avoid
 * floating-point rounding, while the expiry time and QR code stay raw strings.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Order (
        @SerializedName("id") val id:String?,
        @SerializedName("order_money") val orderMoney:BigDecimal?,
        @SerializedName("pay_amount") val payAmount:BigDecimal?,
        @SerializedName("pay_expire_time") val payExpireTime:String?,
        @SerializedName("pay_qrcode") val payQrcode:String?,
        @SerializedName("wallet_money") val walletMoney:BigDecimal?
)

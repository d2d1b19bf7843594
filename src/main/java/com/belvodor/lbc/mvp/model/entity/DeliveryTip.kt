/*
 * Gson-mapped delivery tip carrying a logistics status line, its time and the order number, all as
 * nullable strings with no computed members.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class DeliveryTip(

        /**
         * 运送物流状态
         */
        @SerializedName("delivery_state_tip")
        val deliveryStateTip: String?,

        /**
         * 运送物流时间
         */
        @SerializedName("delivery_time_tip")
        val deliveryTimeTip: String?,
        /**
         * 订单号
         */
        @SerializedName("order_no")
        val orderNo: String?

)

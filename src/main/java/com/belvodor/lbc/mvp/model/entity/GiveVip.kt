package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 赠送VIP详情
 *
 */
data class GiveVip(
        /**
         * 开始时间
         */
        @SerializedName("begin_time")
        val beginTime: String?,
        /**
         * 结束时间
         */
        @SerializedName("end_time")
        val endTime: String?,

        /**
         * 购买弹窗 true:显示 false:不显示
         */
        @SerializedName("popup")
        val popup: Boolean)

package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 头条资讯类别
 *
 */
data class HeadlineType(
        /**
         * 类别ID
         */
        @SerializedName("type_id")
        val typeId: Int?,

        /**
         * 类别名称
         */
        @SerializedName("type_name")
        val typeName: String?,

        /**
         * 是否选中
         */
        var selected: Boolean = false
)

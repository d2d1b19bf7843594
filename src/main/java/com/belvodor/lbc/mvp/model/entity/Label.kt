package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 头条标签类别
 *
 */
data class Label(
        /**
         * 标签ID
         */
        @SerializedName("label_id")
        val labelId: Int?,
        /**
         * 标签名称
         */
        @SerializedName("label_name")
        val labelName: String?
)

package com.belvodor.lbc.mvp.model.entity

/**
 * 健康之窗
 */
data class HealthMoreMenu(

        /**
         * drawable
         */
        val drawableRes: Int,

        /**
         * 名称
         */
        val name: String,

        /**
         * 连接地址
         */
        val url: String
)

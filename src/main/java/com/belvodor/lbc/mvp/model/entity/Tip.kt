package com.belvodor.lbc.mvp.model.entity

/**
 * 提示信息
 */
data class Tip(
    /**
     * 提示内容
     */
    val text: String?,
    /**
     * 提示标题
     */
    val title: String?
)

/*
 * One home-page list row for a multi-type adapter: itemType, one of the companion constants, picks
 * its layout, while topMenu and banner carry its data, assigned after construction.
 */
package com.belvodor.lbc.mvp.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 首页数据
 */
data class HomePageMultiEntity(private val itemType: Int) : MultiItemEntity {
    override fun getItemType(): Int = itemType

    companion object {
        /**
         * 主模块 轮播、快捷入口
         */
        const val TYPE_MAIN = 0
        /**
         * 次要 保障活动
         */
        const val TYPE_BANNER = 1
        const val TYPE_SEC = 2
    }


    var topMenu: List<RecommendBaseEntity>? = null

    var banner: List<RecommendBaseEntity>? = null


}

/*
 * Carries one row type code that getItemType returns, letting a multi-item adapter pick each row's
 * layout.
 */
package com.belvodor.lbc.mvp.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class UserCenterMultiEntity constructor(
    private val itemType: Int
) : MultiItemEntity {
    override fun getItemType(): Int = itemType

    /**
     * Named codes run 0 to 5; the constructor accepts any Int.
     */
    companion object {
        const val TYPE_HEADER: Int = 0
        const val TYPE_ORDER: Int = 1
        const val TYPE_BANNER: Int = 2
        const val TYPE_MENU: Int = 3
        const val TYPE_FOOTER: Int = 4
        const val TYPE_MENU_2: Int = 5
    }
}

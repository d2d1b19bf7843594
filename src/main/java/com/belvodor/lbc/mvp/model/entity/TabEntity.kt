package com.belvodor.lbc.mvp.model.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A tab of CommonTabLayout; an icon id of 0 means the tab shows text only.
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {

    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}

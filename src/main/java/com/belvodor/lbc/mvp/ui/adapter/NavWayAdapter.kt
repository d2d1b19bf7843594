/*
 * Binds a list of plain strings, putting each one into the row's name text view.
 */
package com.belvodor.lbc.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.lbc.R

class NavWayAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.lbc_item_nav_way, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null) return
        helper.setText(R.id.tv_name, item)
    }
}

/*
 * Binds each Tip as a title and text pair; HomeStoreAdapter uses it for the expandable tips list
 * of each store.
 */
package com.belvodor.lbc.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.Tip

class StoreLabelAdapter(data: List<Tip>?) : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.lbc_item_store_label, data) {

    override fun convert(helper: BaseViewHolder?, item: Tip?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tv_label, item.title)
        helper.setText(R.id.tv_text, item.text)
    }
}

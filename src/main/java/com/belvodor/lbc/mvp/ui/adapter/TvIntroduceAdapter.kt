/*
 * Shows a list of drawable resource ids as introduction pictures; each id goes into loadImage's
 * default-image argument, the slot HomeStoreAdapter uses for its fallback store icon.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.lbc.R

/**
 * @description：电视使用介绍
 */
class TvIntroduceAdapter(data: List<Int>?) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.lbc_item_tv_use_introduce, data) {
    override fun convert(helper: BaseViewHolder?, item: Int) {
        if (helper == null) return
        helper.getView<ImageView>(R.id.iv_pic).loadImage("", item)
    }
}

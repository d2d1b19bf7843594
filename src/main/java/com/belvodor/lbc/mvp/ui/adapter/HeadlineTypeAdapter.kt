/*
 * Shows headline type names as tabs, where the selected type uses the theme primary colour and the
 * others gray; only the text colour changes, never the background.
 */
package com.belvodor.lbc.mvp.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.HeadlineType
import com.belvodor.utils.ViewUtils

class HeadlineTypeAdapter(data: MutableList<HeadlineType>?) : BaseQuickAdapter<HeadlineType, BaseViewHolder>(
    R.layout.lbc_item_med_type,data){
    override fun convert(helper: BaseViewHolder?, item: HeadlineType?) {
        if (helper == null || item == null) return
        val tvLabel = helper.getView<AppCompatTextView>(R.id.tv_label)
        ViewUtils.text(tvLabel,item.typeName)
        // Each bind sets the colour in one branch or the other, so recycled rows never carry over
        // a stale selection colour.
        if (item.selected) {
            ViewUtils.textColor(mContext,tvLabel,R.color.theme_color_primary)
        }else{
            ViewUtils.textColor(mContext,tvLabel,R.color.hh_gray_6)
        }
    }
}

/*
 * Binds comment labels into a list, one text view per label, and marks selected labels by
 * switching both text colour and outline drawable between an orange pair and a gray pair.
 */
package com.belvodor.lbc.mvp.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.CommentLabel
import com.belvodor.utils.ViewUtils

class CommentLabelAdapter(data: MutableList<CommentLabel>?):BaseQuickAdapter<CommentLabel, BaseViewHolder>(R.layout.lbc_item_comment_label,data){
    override fun convert(helper: BaseViewHolder?, item: CommentLabel?) {
        // A null holder or item leaves the recycled view exactly as it was last bound.
        if (helper == null || item == null) return
        val tvLabel = helper.getView<AppCompatTextView>(R.id.tv_label)
        ViewUtils.text(tvLabel,item.labelName)
        // Both branches set colour and background, so a recycled view never keeps the previous
        // item's selected look.
        if (item.selected) {
            ViewUtils.textColor(mContext,tvLabel,R.color.color_orange)
            ViewUtils.background(tvLabel,R.drawable.shape_stroke_corner_orange_small)
        }else{
            ViewUtils.textColor(mContext,tvLabel,R.color.hh_gray_6)
            ViewUtils.background(tvLabel,R.drawable.shape_stroke_corner_gray_small)
        }
    }
}

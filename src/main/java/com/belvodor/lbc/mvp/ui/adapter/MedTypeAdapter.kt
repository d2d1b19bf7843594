/*
 * Binds second-level category labels and styles each one as selected or not from its selected
 * flag.
 */
package com.belvodor.lbc.mvp.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.MedProductWithType
import com.belvodor.utils.ViewUtils

/**
 * @description：二级分类
 */
class MedTypeAdapter(data: List<MedProductWithType>?) : BaseQuickAdapter<MedProductWithType, BaseViewHolder>(R.layout.lbc_item_med_type, data) {
    override fun convert(helper: BaseViewHolder?, item: MedProductWithType?) {
        if (helper == null || item == null ) return

        val tvSelect = helper.getView<AppCompatTextView>(R.id.tv_label)
        ViewUtils.text(tvSelect, item.typeName)

        // Both branches set color and background, because a recycled holder would otherwise keep
        // the previous row's style. Selected labels get the primary color on the primary corner
        // shape; the rest get gray text on a gray outlined shape.
        if (item.selected) {
            ViewUtils.textColor(mContext, tvSelect, R.color.theme_color_primary)
            ViewUtils.background(tvSelect, R.drawable.lbc_shape_corner_primary_middle)
        } else {
            ViewUtils.textColor(mContext, tvSelect, R.color.hh_gray_6)
            ViewUtils.background(tvSelect, R.drawable.shape_stroke_corner_gray_middle16)
        }
    }
}

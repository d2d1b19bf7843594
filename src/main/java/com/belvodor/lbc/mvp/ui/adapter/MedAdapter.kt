/*
 * Binds MedProduct rows with a rounded product image, name, indication, spec, VIP price and
 * highest sale price, both prices formatted as money.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.formatMoneyRMB
import com.belvodor.commonsdk.ext.loadRoundImage
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.MedProduct

class MedAdapter(data: List<MedProduct>?) : BaseQuickAdapter<MedProduct, BaseViewHolder>(R.layout.lbc_item_home_med_v2, data) {
    override fun convert(helper: BaseViewHolder?, item: MedProduct?) {
        if (helper == null) return
        if (item != null) {
            helper.getView<ImageView>(R.id.iv_icon).loadRoundImage(item.imgSrc, 10, R.drawable.lbc_ic_drug_default)
            helper.setText(R.id.tv_name, item.productName)
            helper.setText(R.id.tv_effect, item.adaptationDisease)
            helper.setText(R.id.tv_spec, item.productSpec)
            helper.setText(R.id.tv_vip_price, item.yybVipPrice.formatMoneyRMB())
            helper.setText(R.id.tv_origin_price, item.maxSalePrice.formatMoneyRMB())
            // The divider shows on every row except the one whose adapter position equals the last
            // data index.
            helper.setGone(R.id.view_div, helper.adapterPosition != data.size - 1)
        }
        // Registered even when the item is null, so the add-cart tap always reaches the child
        // click listener.
        helper.addOnClickListener(R.id.iv_add_cart)
    }
}

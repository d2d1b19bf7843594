/*
 * Binds product rows whose price block depends on membership: joined products show sale and member
 * prices with badges, and the others show the nearby minimum price followed by a suffix.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.formatMoneyRMB
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.Product

class HomePageBuyAdapter(data: List<Product>?) : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.lbc_item_home_item_buy,data){
    override fun convert(helper: BaseViewHolder?, item: Product?) {
        if (helper == null) return
        if (item != null){
            helper.getView<ImageView>(R.id.iv_icon).loadImage(item.imgSrc)
            // Any value above zero counts as joined, so zero or a negative value takes the else
            // branch.
            if (item.isJoinYyb>0){
                helper.setVisible(R.id.iv_vip,true)
                helper.setVisible(R.id.iv_vip_price,true)
                // setGone with true makes the view visible and with false removes it from layout,
                // unlike setVisible, which keeps its space.
                helper.setGone(R.id.tv_origin_price,true)
                helper.setText(R.id.tv_origin_price,item.salePrice.formatMoneyRMB())
                helper.setText(R.id.tv_vip_price,item.yybVipPrice.formatMoneyRMB())
                // The other mode's text fields are cleared so a recycled row never shows the
                // previous product's prices.
                helper.setText(R.id.tv_expect_price,"")
                helper.setText(R.id.tv_new_price_tip,"")
            }else{
                helper.setVisible(R.id.iv_vip,false)
                helper.setVisible(R.id.iv_vip_price,false)
                helper.setGone(R.id.tv_origin_price,false)
                helper.setText(R.id.tv_vip_price,"")
                helper.setText(R.id.tv_expect_price,item.nearbyMinPrice.formatMoneyRMB())
                helper.setText(R.id.tv_new_price_tip,"起")
            }
            // The divider is shown on every row except the last.
            helper.setGone(R.id.view_line,helper.adapterPosition != data.size - 1)
        }
        helper.addOnClickListener(R.id.iv_add_cart)
    }
}

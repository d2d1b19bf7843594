/*
 * Binds product cards with image, name, and original and member prices formatted as RMB amounts,
 * and always shows both member badges.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.formatMoneyRMB
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.ProductAll

class HomeMedAdapter(data: MutableList<ProductAll>?) : BaseQuickAdapter<ProductAll, BaseViewHolder>(R.layout.lbc_item_home_med,data){
    override fun convert(helper: BaseViewHolder?, item: ProductAll?) {
        if (helper == null) return
        if (item != null){
            helper.getView<ImageView>(R.id.iv_icon).loadImage(item.imgSrc)
            helper.setVisible(R.id.iv_vip,true)
            helper.setVisible(R.id.iv_vip_price,true)
            helper.setText(R.id.tv_name,item.productName)
            helper.setText(R.id.tv_origin_price,item.originPrice.formatMoneyRMB())
            helper.setText(R.id.tv_vip_price,item.yybVipPrice.formatMoneyRMB())
        }
        // Registered outside the null check, so every row's add-to-cart icon reports taps through
        // the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_add_cart)
    }
}

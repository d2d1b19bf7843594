/*
 * Binds each order-grid entry's icon and title; the parent adapter lays these cells out in a
 * four-column grid with no divider.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.UserCenterFunctionEntity

class UserCenterOrderAdapter(data: MutableList<UserCenterFunctionEntity>?) : BaseQuickAdapter<UserCenterFunctionEntity, BaseViewHolder>(R.layout.lbc_item_user_sub_order, data) {

    override fun convert(helper: BaseViewHolder?, item: UserCenterFunctionEntity?) {
        if (helper != null && item != null) {
            // No image source is given, only the entry's drawable resource.
            helper.getView<ImageView>(R.id.iv_icon).loadImage(null, item.drawableRes)
            helper.setText(R.id.tv_name, item.title)
        }
    }
}

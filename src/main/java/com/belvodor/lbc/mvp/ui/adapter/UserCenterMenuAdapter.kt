/*
 * Binds each menu entry's icon and title into a row, showing the divider on every row except the
 * last, so with 3 entries positions 0 and 1 show it and position 2 hides it.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.UserCenterFunctionEntity

class UserCenterMenuAdapter(data: MutableList<UserCenterFunctionEntity>?) : BaseQuickAdapter<UserCenterFunctionEntity, BaseViewHolder>(R.layout.lbc_item_user_sub_menu, data) {

    override fun convert(helper: BaseViewHolder?, item: UserCenterFunctionEntity?) {
        if (helper != null && item != null) {
            helper.getView<ImageView>(R.id.iv_icon).loadImage(null, item.drawableRes)
            helper.setText(R.id.tv_name, item.title)
            // setGone shows the view when its flag is true, so the divider is hidden only at the
            // last adapter position.
            helper.setGone(R.id.view_line, helper.adapterPosition != (data.size - 1))
        }
    }
}

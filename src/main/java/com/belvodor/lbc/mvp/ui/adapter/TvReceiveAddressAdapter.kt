/*
 * Binds receiving-address rows with name and mobile, the joined address, and a check icon that
 * reflects the selected flag; icon taps go to the child click listener.
 */
package com.belvodor.lbc.mvp.ui.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.AddrInfo
import com.belvodor.utils.ViewUtils

class TvReceiveAddressAdapter(data: List<AddrInfo>?) : BaseQuickAdapter<AddrInfo, BaseViewHolder>(R.layout.lbc_item_tv_receive_address, data) {

    override fun convert(helper: BaseViewHolder?, item: AddrInfo?) {
        if (helper == null) return

        if (item != null) {
            val iv = helper.getView<AppCompatImageView>(R.id.iv_icon)
            helper.setText(R.id.tv_name, item.receiveName + "     " + item.mobileNo)
            // Province, city, address and street number are concatenated with no separator.
            helper.setText(R.id.tv_address,item.provinceName + item.cityName + item.receiveAddr + item.streetNumber)
            // Both branches set the icon, since a recycled holder would otherwise keep the
            // previous row's check state.
            if (item.selected) {
                ViewUtils.image(iv, R.drawable.lbc_ic_tv_check)
            } else {
                ViewUtils.image(iv, R.drawable.lbc_ic_tv_normal)
            }
        }

        helper.addOnClickListener(R.id.iv_icon)
    }
}

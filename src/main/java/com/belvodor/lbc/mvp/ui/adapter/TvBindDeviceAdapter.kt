/*
 * Binds TV device rows with the device nickname and receiving address, and forwards taps on the
 * edit view to the child click listener.
 */
package com.belvodor.lbc.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.TvDevice

class TvBindDeviceAdapter(data: List<TvDevice>?) : BaseQuickAdapter<TvDevice, BaseViewHolder>(R.layout.lbc_item_tv_bind_device, data) {

    override fun convert(helper: BaseViewHolder?, item: TvDevice?) {
        if (helper == null) return

        if (item != null) {
            helper.setText(R.id.tv_device_name, "${item.deviceNickName}")
            helper.setText(R.id.tv_address, "${item.receiveAddr}")

        }

        // Registered even when the item is null, so every row's edit view forwards its tap.
        helper.addOnClickListener(R.id.tv_device_edit)
    }
}

/*
 * Binds each OrderRx to an item_order_rx row, filling the patient name, the doctor with
 * department, and a row number.
 */
package com.norvidor.libraryrtc.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.data.entity.OrderRx

class OrderRxAdapter(data: MutableList<OrderRx>):BaseQuickAdapter<OrderRx, BaseViewHolder>(R.layout.item_order_rx,data) {
    override fun convert(helper: BaseViewHolder?, item: OrderRx?) {
        // A null holder or item leaves the row as it is.
        if (helper != null && item != null) {
            helper.setText(R.id.tv_name, "${item.patientName}(就诊人)")
            helper.setText(R.id.tv_dept,"${item.doctorName}(${item.doctorDept})")
            // adapterPosition starts at 0, so the first row shows "1".
            helper.setText(R.id.tv_num,(helper.adapterPosition + 1).toString())
        }
    }
}

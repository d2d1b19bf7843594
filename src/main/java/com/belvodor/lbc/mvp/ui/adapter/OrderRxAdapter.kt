/*
 * Binds prescription rows with the patient name, the doctor with the department in parentheses,
 * and a row number.
 */
package com.belvodor.lbc.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.Prescription

/**
 * @description：电子处方
 */
class OrderRxAdapter(data: List<Prescription>?) : BaseQuickAdapter<Prescription, BaseViewHolder>(R.layout.lbc_item_order_rx, data) {
    override fun convert(helper: BaseViewHolder?, item: Prescription?) {
        if (helper == null || item == null) return

        helper.setText(R.id.tv_name, item.patientName + "(就诊人)")
        helper.setText(R.id.tv_dept, item.doctorName + "(" +item.doctorDept + ")")
        // Numbers are one-based, so adapter position 0 shows 1.
        helper.setText(R.id.tv_num, "${helper.adapterPosition + 1}")
    }
}

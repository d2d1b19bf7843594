/*
 * Binds consult order rows with creation time, a colored state text, and patient, doctor and
 * consult type lines, plus an operate row whose buttons depend on the order state. convert first
 * shows or hides the prescription button from hasPrescription and hides the refund, evaluate and
 * detail views. The state branch then turns on what that state allows and may override the
 * separator and operate row. Taps on the prescription, evaluate and detail buttons go to the
 * adapter's child click listener.
 */
package com.belvodor.lbc.mvp.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.ORDER_CANCEL
import com.belvodor.lbc.app.utils.ORDER_COMPLETED
import com.belvodor.lbc.app.utils.ORDER_DOING
import com.belvodor.lbc.app.utils.ORDER_NEW
import com.belvodor.lbc.app.utils.TEXT
import com.belvodor.lbc.app.utils.TIME_OUT_NOT_RECEIVE
import com.belvodor.lbc.app.utils.convertOrderCommentScoreStr
import com.belvodor.lbc.app.utils.convertOrderRefundStr
import com.belvodor.lbc.app.utils.convertOrderStateStr
import com.belvodor.lbc.mvp.model.entity.ConsultOrder

/**
 * @description：我的订单
 */
class MyOrderAdapter(data: List<ConsultOrder>?) : BaseQuickAdapter<ConsultOrder, BaseViewHolder>(R.layout.lbc_item_my_order, data) {

    override fun convert(helper: BaseViewHolder?, item: ConsultOrder?) {
        if (helper == null) return

        if (item != null) {
            helper.setText(R.id.tv_time, item.createTime)

            //电子处方
            helper.setGone(R.id.tv_look_med, item.hasPrescription)
            helper.setGone(R.id.v_line2, item.hasPrescription)
            helper.setGone(R.id.ll_operate, item.hasPrescription)

            // States without a branch keep gray text, the plain state string, and hidden refund,
            // evaluate and detail views, so a recycled holder loses the previous row's buttons.
            var color = R.color.gray_9
            var stateText = convertOrderStateStr(item.orderState)
            helper.setGone(R.id.tv_refund, false)
            helper.setGone(R.id.tv_evaluate, false)
            helper.setGone(R.id.tv_order_detail, false)

            when (item.orderState) {
                ORDER_NEW -> {
                    //已支付 待接诊
                    color = R.color.color_orange
                    // A new order shows the separator, operate row and detail only for TEXT
                    // consults, replacing the prescription-based setting above.
                    helper.setGone(R.id.v_line2, item.consultType == TEXT)
                    helper.setGone(R.id.ll_operate, item.consultType == TEXT)
                    helper.setGone(R.id.tv_order_detail, item.consultType == TEXT)
                }
                ORDER_DOING -> {
                    //服务中：可跳转订单详情
                    color = R.color.color_green_2
                    helper.setGone(R.id.v_line2, true)
                    helper.setGone(R.id.ll_operate, true)
                    helper.setGone(R.id.tv_order_detail, true)
                }
                ORDER_COMPLETED -> {
                    //已结束
                    color = R.color.hh_gray_3

                    //评价信息
                    if (item.isCommented) {
                        // A commented order appends the score after a spaced bar, giving the state
                        // text, then "  |  ", then the score string. Orders without a comment show
                        // the evaluate button instead.
                        stateText += "  |  " + convertOrderCommentScoreStr(item.commentScore)
                        helper.setGone(R.id.tv_evaluate, false)
                    } else {
                        helper.setGone(R.id.tv_evaluate, true)
                    }

                    //可跳转订单详情
                    helper.setGone(R.id.tv_order_detail, true)

                    helper.setGone(R.id.v_line2, true)
                    helper.setGone(R.id.ll_operate, true)
                }
                ORDER_CANCEL, TIME_OUT_NOT_RECEIVE -> {
                    //退款中，已退款
                    val refundStr = convertOrderRefundStr(item.refundFlag)
                    helper.setText(R.id.tv_refund, refundStr)
                    // The refund text, separator and operate row appear only when
                    // convertOrderRefundStr returns non-empty text.
                    helper.setGone(R.id.tv_refund, refundStr.isNotEmpty())
                    helper.setGone(R.id.v_line2, refundStr.isNotEmpty())
                    helper.setGone(R.id.ll_operate, refundStr.isNotEmpty())
                }
            }
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, color))
            helper.setText(R.id.tv_state, stateText)
            // Three lines: patient info, then doctor info or a dash placeholder when doctorInfo is
            // null, then the consult type text.
            helper.setText(R.id.tv_content, "${item.patientInfo}\n${item.doctorInfo?.convertDoctorInfo() ?:"接诊医生：--"}\n${item.consultTypeStr}")
        }

        helper.addOnClickListener(R.id.tv_look_med, R.id.tv_evaluate, R.id.tv_order_detail)
    }
}

/*
 * Top-level functions that turn order codes into state constants and Chinese display labels. Each
 * accepts null and treats it like any unlisted code, giving null or an empty string.
 */
package com.belvodor.lbc.app.utils

/**
 * Description 通用转换方法
 */

    fun convertOrderState(position: Int?): Int? {
        // Maps positions 1 to 3 onto ORDER_NEW, ORDER_DOING and ORDER_COMPLETED, whose values are
        // also 1 to 3; position 0, for example, gives null.
        return when (position) {
            1 -> ORDER_NEW
            2 -> ORDER_DOING
            3 -> ORDER_COMPLETED
            else -> null
        }

    }

    /**
     * 订单状态
     * @param type [OrderState]
     */
    fun convertOrderStateStr(@OrderState type: Int?): String? {
        return when (type) {
            WAIT_PAY -> "待支付"
            ORDER_NEW -> "待接单"
            ORDER_DOING -> "咨询中"
            ORDER_COMPLETED -> "已完成"
            ORDER_CANCEL -> "订单已取消"
            TIME_OUT_NOT_PAY -> "超时未支付关闭"
            TIME_OUT_NOT_RECEIVE -> "超时未接单关闭"
            REJECT -> "医生拒单关闭"
            else -> ""
        }
    }

    fun convertOrderRefundStr(@OrderRefund type: Int?): String {
        return when (type) {
            REFUNDING -> "退款中"
            REFUNDED -> "已退款"
            else -> ""
        }
    }

    fun convertOrderCommentScoreStr(@OrderCommentScore type: Int?): String? {
        return when (type) {
            GOOD -> "满意"
            NORMAL -> "一般"
            BAD -> "不满意"
            else -> ""
        }
    }

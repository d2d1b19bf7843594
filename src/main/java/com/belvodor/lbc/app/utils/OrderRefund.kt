/*
 * Defines refund states 0, 1 and 2 and a source-only annotation that limits parameters and fields
 * to them.
 */
package com.belvodor.lbc.app.utils

import androidx.annotation.IntDef

const val NO_REFUND = 0
const val REFUNDING = 1
const val REFUNDED = 2
/**
 * 订单退款状态
 */
@IntDef(NO_REFUND, REFUNDING, REFUNDED)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class OrderRefund

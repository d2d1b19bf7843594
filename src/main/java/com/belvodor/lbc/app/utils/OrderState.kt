/*
 * Defines the order states and a source-only annotation that limits parameters and fields to them;
 * numbering jumps from 3 to 11, where the cancelled and closed states begin.
 */
package com.belvodor.lbc.app.utils

import androidx.annotation.IntDef

/**
 * 订单状态
 */
const val WAIT_PAY = 0
const val ORDER_NEW = 1
const val ORDER_DOING = 2
const val ORDER_COMPLETED = 3
const val ORDER_CANCEL = 11
const val TIME_OUT_NOT_PAY = 12
const val TIME_OUT_NOT_RECEIVE = 13
const val REJECT = 14

@IntDef(WAIT_PAY, ORDER_NEW, ORDER_DOING, ORDER_COMPLETED, ORDER_CANCEL, TIME_OUT_NOT_PAY, TIME_OUT_NOT_RECEIVE, REJECT)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class OrderState

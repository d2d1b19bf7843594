/*
 * Defines order types 1 and 2 and a source-only annotation restricting values to them.
 */
package com.belvodor.lbc.app.utils

import androidx.annotation.IntDef

/**
 * 订单类型
 */
const val TEXT = 1
const val VIDEO = 2

@IntDef(TEXT, VIDEO)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class OrderType

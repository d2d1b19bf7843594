/*
 * Defines scores 1, 3 and 5 and a source-only annotation limiting parameters and fields to them.
 */
package com.belvodor.lbc.app.utils

import androidx.annotation.IntDef

const val BAD = 1
const val NORMAL = 3
const val GOOD = 5
/**
 * 订单评价结果
 */
@IntDef(BAD, NORMAL, GOOD)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class OrderCommentScore

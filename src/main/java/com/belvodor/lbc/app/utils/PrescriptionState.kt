/*
 * Defines prescription states 1 to 3 and a source-only annotation restricting parameters and
 * fields to them.
 */
package com.belvodor.lbc.app.utils

import androidx.annotation.IntDef

const val EXPIRED = 1
const val UNUSED = 2
const val USED = 3
/**
 * 处方单状态
 */
@IntDef(EXPIRED, UNUSED, USED)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class PrescriptionState

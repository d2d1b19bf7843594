/*
 * Wraps one nullable scanned code string as an immutable value.
 */
package com.belvodor.lbc.mvp.model.entity

data class TvScan constructor(
    val code: String?
)

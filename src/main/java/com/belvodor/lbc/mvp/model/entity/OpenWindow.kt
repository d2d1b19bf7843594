/*
 * Wraps one nullable URL string, with no JSON key renaming.
 */
package com.belvodor.lbc.mvp.model.entity

data class OpenWindow (
    val dstUrl:String?
)

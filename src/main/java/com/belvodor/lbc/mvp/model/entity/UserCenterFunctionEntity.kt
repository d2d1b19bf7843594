/*
 * Holds one user-center entry: drawable resource id, optional title and path.
 */
package com.belvodor.lbc.mvp.model.entity

data class UserCenterFunctionEntity(
    var drawableRes: Int,

    var title: String?,

    var path: String?
)

/*
 * Pairs a required user with a banner list that may be null.
 */
package com.belvodor.lbc.mvp.model.entity

data class UserPage(
    val banner: List<RecommendBaseEntity>?,

    val user: User
)

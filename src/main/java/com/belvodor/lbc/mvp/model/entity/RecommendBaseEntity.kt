/*
 * Without @SerializedName, Gson matches JSON keys to these property names exactly.
 */
package com.belvodor.lbc.mvp.model.entity

data class RecommendBaseEntity(
    val name: String?,
    val img: String?,
    val url: String?
)

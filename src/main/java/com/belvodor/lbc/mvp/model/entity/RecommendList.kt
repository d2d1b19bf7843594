/*
 * Gson-mapped wrapper holding a list of RecommendBaseEntity items alongside an rpId string.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class RecommendList(
    @SerializedName("recommend_list")
    val recommendList: List<RecommendBaseEntity>?,
    @SerializedName("rp_id")
    val rpId: String?
)

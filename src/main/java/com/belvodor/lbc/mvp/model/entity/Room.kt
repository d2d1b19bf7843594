/*
 * Gson-mapped room record whose id and userId sit beside the neteaseAccid/neteaseToken pair and
 * trtcApplicationId, all nullable strings.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class Room(
    @SerializedName("id")
    val id: String?,
    @SerializedName("netease_accid")
    val neteaseAccid: String?,
    @SerializedName("netease_token")
    val neteaseToken: String?,
    @SerializedName("trtc_application_id")
    val trtcApplicationId: String?,
    @SerializedName("user_id")
    val userId: String?
)

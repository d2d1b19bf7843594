/*
 * Gson-mapped invitation record linking a roomId, deviceId, videoChatId and yybUserId.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * inviteState and userRole are nullable Ints, so a missing key yields null rather than zero.
 */
data class RoomInvite(
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("invite_state")
    val inviteState: Int?,
    @SerializedName("room_id")
    val roomId: String?,
    @SerializedName("user_role")
    val userRole: Int?,
    @SerializedName("video_chat_id")
    val videoChatId: String?,
    @SerializedName("yyb_user_id")
    val yybUserId: String?
)

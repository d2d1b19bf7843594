/*
 * Names the channel, room, user and that user's role.
 */
package com.netease.nim.avchatkit.model.rtc.req

data class RoomRequest(
    val channel_id: String?,
    val room_id: String,
    val user_id: String,
    val user_role: Int
)

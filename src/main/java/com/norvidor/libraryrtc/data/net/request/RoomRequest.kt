package com.norvidor.libraryrtc.data.net.request

/**
 * Body of room/enter and room/close; user_role is the engine's rule type (1 = patient).
 */
data class RoomRequest(
    val channel_id: String?,
    val room_id: String,
    val user_id: String,
    val user_role: Int
)

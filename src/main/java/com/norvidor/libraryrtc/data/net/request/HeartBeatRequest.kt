/*
 * Body of the heartbeat call: the room id and user id.
 */
package com.norvidor.libraryrtc.data.net.request

data class HeartBeatRequest(val room_id: String, val user_id: String)

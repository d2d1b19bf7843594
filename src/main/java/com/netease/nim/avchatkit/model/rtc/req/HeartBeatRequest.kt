/*
 * Identifies the room and user that a heartbeat reports on.
 */
package com.netease.nim.avchatkit.model.rtc.req

data class HeartBeatRequest(val room_id: String, val user_id: String)

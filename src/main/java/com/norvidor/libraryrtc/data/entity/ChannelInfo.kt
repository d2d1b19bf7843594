package com.norvidor.libraryrtc.data.entity

/**
 * The room as the assistant server returns it (room/create, room/enter, rooms/{id}); same fields
 * as the avchatkit ChannelInfo. The ali_* fields are the AliRTC credentials of the channel.
 */
data class ChannelInfo(
        val ali_app_id: String?,
        val ali_channel_id: String?,
        val ali_gslb: String?,
        val ali_nonce: String?,
        val ali_timestamp: Long?,
        val ali_token: String?,
        val ali_user_id: String?,
        val room_id: String?,
        val netease_accid: String?,
        val netease_app_key: String?,
        val netease_token: String?,
        val rtc_type: Int?,
        val type: Int?,
        val state: Int?,
        var is_create: Boolean?,
        val old_room_flag: Boolean?
)

/*
 * Carries the room id and RTC token of a room-enter payload, exposed read-only through its
 * getters.
 */
package com.belvodor.commonsdk.rtc;

/**
 * enterRTCVideoRoom payload: {"roomId": "...", "rtcToken": "..."}.
 */
public class RtcRoomEnterEntity {
    private String roomId;
    private String rtcToken;

    public String getRoomId() {
        return roomId;
    }

    public String getRtcToken() {
        return rtcToken;
    }
}

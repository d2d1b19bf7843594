/*
 * Carries the room id and consult id of a room-entry payload, exposed read-only through its
 * getters.
 */
package com.belvodor.commonsdk.rtc;

/**
 * jsBridgeEnterRoom payload: {"roomId": "...", "consultId": "..."}.
 */
public class RtcRoomEntity {
    private String roomId;
    private String consultId;

    public String getRoomId() {
        return roomId;
    }

    public String getConsultId() {
        return consultId;
    }
}

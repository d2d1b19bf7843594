package com.belvodor.commonsdk.rtc;

/**
 * The consult user sent by the page (jsBridgeCreateRoom, enterRTCVideoRoomLb) and kept by
 * RtcDriveManager, which stores it as JSON with these field names.
 */
public class RtcUserEntity {
    private int dialogType;
    private String birthday;
    private String userId;
    private String userName;
    private String rtcToken;
    private String token;
    private String roomId;
    private String consultId;

    public int getDialogType() {
        return dialogType;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getConsultId() {
        return consultId;
    }
}

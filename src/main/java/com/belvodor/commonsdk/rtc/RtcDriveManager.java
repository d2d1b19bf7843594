package com.belvodor.commonsdk.rtc;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvidor.libraryrtc.RtcEngine;
import com.norvidor.libraryrtc.utils.AliRtcManager;
import com.tencent.mmkv.MMKV;

/**
 * Keeps the running video consult (room, consult id, user) in MMKV, so that a web page opened
 * later can take it up again, and ends it.
 */
public class RtcDriveManager {
    private static final String KEY_ROOM_ID = "rtc_room_id";
    private static final String KEY_CONSULT_ID = "rtc_consult_id";
    private static final String KEY_USER = "rtc_user";

    private static volatile RtcDriveManager sInstance;

    private final MMKV mmkv = MMKV.mmkvWithID("rtc_consult");
    private final Gson gson = new Gson();

    public static RtcDriveManager getInstance() {
        if (sInstance == null) {
            synchronized (RtcDriveManager.class) {
                if (sInstance == null) sInstance = new RtcDriveManager();
            }
        }
        return sInstance;
    }

    /**
     * True while the other side (the doctor) is in the call with us.
     */
    public boolean isConnect() {
        return AliRtcManager.getInstance().isConnected();
    }

    public String getRoomId() {
        return mmkv.decodeString(KEY_ROOM_ID);
    }

    public void saveRoomId(String roomId) {
        put(KEY_ROOM_ID, roomId);
    }

    public String getConsultId() {
        return mmkv.decodeString(KEY_CONSULT_ID);
    }

    public void saveConsultId(String consultId) {
        put(KEY_CONSULT_ID, consultId);
    }

    public RtcUserEntity getUser() {
        String json = mmkv.decodeString(KEY_USER);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, RtcUserEntity.class);
    }

    public void saveUser(RtcUserEntity user) {
        put(KEY_USER, user == null ? null : gson.toJson(user));
    }

    /**
     * Forgets the consult and tears the call down (channel, float window, call screen).
     */
    public void endConsult(Context context) {
        put(KEY_ROOM_ID, null);
        put(KEY_CONSULT_ID, null);
        put(KEY_USER, null);
        RtcEngine.getInstance().release(context);
    }

    private void put(String key, String value) {
        if (value == null) {
            mmkv.removeValueForKey(key);
        } else {
            mmkv.encode(key, value);
        }
    }
}

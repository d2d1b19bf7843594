// Stand-in for AliRTC SDK: no media server; joining enters the channel at once, and remote users come and go only when the host calls notifyRemoteUser.
package com.alivc.rtc;

import android.content.Context;

import org.webrtc.sdk.SophonSurfaceView;

public class AliRtcEngine {
    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera }

    public static class AliVideoCanvas {
        public SophonSurfaceView view;
    }

    private static AliRtcEngine instance;
    private AliRtcEngineNotify notify;
    private String channelId;

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) instance = new AliRtcEngine();
        return instance;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.notify = notify;
    }

    public int setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
        return 0;
    }

    public int setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    /** 0 when in the channel, -1 without a channel id. */
    public int joinChannel(AliRtcAuthInfo authInfo, String userName) {
        channelId = authInfo.getChannelId();
        return channelId == null ? -1 : 0;
    }

    public int leaveChannel() {
        channelId = null;
        return 0;
    }

    /** Host side: a remote user comes on line (or goes off line) in the joined channel; reported on the caller's thread. */
    public void notifyRemoteUser(String uid, boolean online) {
        AliRtcEngineNotify n = notify;
        if (channelId == null || n == null) return;
        if (online) n.onRemoteUserOnLineNotify(uid);
        else n.onRemoteUserOffLineNotify(uid);
    }
}

// Stand-in for DingRTC SDK: engine event callbacks (only joins are reported here; no remote user ever arrives).
package com.ding.rtc;

public abstract class DingRtcEngineEventListener {
    public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
    }

    public void onRemoteUserOnLineNotify(String userId, int elapsed) {
    }

    public void onRemoteUserOffLineNotify(String userId, DingRtcEngine.DingRtcUserOfflineReason reason) {
    }

    public void onRemoteTrackAvailableNotify(String uid, DingRtcEngine.DingRtcAudioTrack audioTrack, DingRtcEngine.DingRtcVideoTrack videoTrack) {
    }
}

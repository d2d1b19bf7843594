// Stand-in for AliRTC SDK: remote user notifications (only a host's AliRtcEngine.notifyRemoteUser produces them).
package com.alivc.rtc;

public abstract class AliRtcEngineNotify {
    public void onRemoteUserOnLineNotify(String uid) {
    }

    public void onRemoteUserOffLineNotify(String uid) {
    }
}

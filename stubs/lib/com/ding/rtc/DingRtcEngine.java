// Stand-in for DingRTC SDK: no media server; joinChannel succeeds and reports onJoinChannelResult(0, ...) on the main looper, views are plain SurfaceViews; remote users come and go only when the host calls notifyRemoteUser.
package com.ding.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;

public class DingRtcEngine {
    public enum DingRtcUserOfflineReason { DingRtcUserOfflineQuit, DingRtcUserOfflineDropped }

    public enum DingRtcAudioTrack { DingRtcAudioTrackNo, DingRtcAudioTrackMic }

    public enum DingRtcVideoTrack { DingRtcVideoTrackNo, DingRtcVideoTrackCamera }

    public enum DingRtcRenderMode { DingRtcRenderModeAuto, DingRtcRenderModeStretch }

    public static class DingRtcVideoCanvas {
        public View view;
        public DingRtcRenderMode renderMode = DingRtcRenderMode.DingRtcRenderModeAuto;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private DingRtcEngineEventListener listener;
    private String channel;

    private DingRtcEngine() {
    }

    public static DingRtcEngine create(Context context, String extras) {
        return new DingRtcEngine();
    }

    public void setRtcEngineEventListener(DingRtcEngineEventListener listener) {
        this.listener = listener;
    }

    /** 0 when the join is under way, -1 without a channel id. */
    public int joinChannel(DingRtcAuthInfo authInfo, String userId) {
        if (authInfo == null || authInfo.channelId == null) return -1;
        String joining = channel = authInfo.channelId;
        long start = SystemClock.elapsedRealtime();
        main.post(() -> {
            DingRtcEngineEventListener l = listener;
            if (l != null && joining.equals(channel)) {
                l.onJoinChannelResult(0, joining, userId, (int) (SystemClock.elapsedRealtime() - start));
            }
        });
        return 0;
    }

    public int publishLocalAudioStream(boolean enable) {
        return channel == null ? -1 : 0;
    }

    public int publishLocalVideoStream(boolean enable) {
        return channel == null ? -1 : 0;
    }

    public SurfaceView createRenderSurfaceView(Context context) {
        return new SurfaceView(context);
    }

    public int setLocalViewConfig(DingRtcVideoCanvas canvas, DingRtcVideoTrack track) {
        return 0;
    }

    public int setRemoteViewConfig(DingRtcVideoCanvas canvas, String uid, DingRtcVideoTrack track) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }

    /** Host side: a remote user comes on line with its camera (or leaves) in the joined channel; reported on the caller's thread. */
    public void notifyRemoteUser(String uid, boolean online) {
        DingRtcEngineEventListener l = listener;
        if (channel == null || l == null) return;
        if (!online) {
            l.onRemoteUserOffLineNotify(uid, DingRtcUserOfflineReason.DingRtcUserOfflineQuit);
            return;
        }
        l.onRemoteUserOnLineNotify(uid, 0);
        l.onRemoteTrackAvailableNotify(uid, DingRtcAudioTrack.DingRtcAudioTrackMic, DingRtcVideoTrack.DingRtcVideoTrackCamera);
    }

    public void destroy() {
        channel = null;
        listener = null;
    }
}

// Stand-in for NetEase AVChat SDK: no media server; joining a room while logged in to NIM succeeds at once and reports
// onJoinedChannel(200, ...) to the state observers on the main looper; while logged out the join fails.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final List<AVChatStateObserverLite> observers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeAVChatState(AVChatStateObserverLite observer, boolean register) {
        observers.remove(observer);
        if (register && observer != null) observers.add(observer);
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        long start = SystemClock.elapsedRealtime();
        main.post(() -> {
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                if (callback != null) callback.onFailed(0);
                return;
            }
            if (callback != null) callback.onSuccess(new AVChatData());
            for (AVChatStateObserverLite o : observers) {
                o.onJoinedChannel(200, null, null, (int) (SystemClock.elapsedRealtime() - start));
            }
        });
    }

    /** No camera here: muting and switching have nothing to act on. */
    public void muteLocalVideo(boolean mute) {
    }

    public void switchCamera() {
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        if (callback != null) main.post(() -> callback.onSuccess(null));
    }
}
